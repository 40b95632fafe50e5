/*
 * Opens a Swing window that stands in for the game client so the hover-stats overlay can be tried
 * by hand. main fills a stub Client with three players, gives the overlay a lookup on a map that
 * its fetch callback fills from fixed stats, and repaints every 20 ms. Each paint copies the mouse
 * position and panel width into the client, outlines every player, then renders the overlay, while
 * key events on the frame update the client's pressed-key set.
 */
package com.example.essentialsplus.player;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.Point;

/**
 * Plays the game client's part for the overlay.
 */
public final class PlayerHoverStatsExample
{
	public static void main(String[] args)
	{
		Client client = new Client();
		client.localPlayer = new Player("You", new Rectangle(60, 120, 30, 60));
		Player alice = new Player("Alice", new Rectangle(200, 100, 30, 60));
		Player bob = new Player("<col=ff0000>Bob</col>", new Rectangle(340, 140, 30, 60));
		client.players.addAll(List.of(client.localPlayer, alice, bob));
		Map<Player, String> stats = Map.of(alice, "Combat 98", bob, "Combat 64");
		Map<Player, String> fetched = new HashMap<>();
		// The overlay reads text through fetched::get, so a player shows nothing until the fetch
		// callback has copied its entry from stats; the local player has no entry and stays null.
		PlayerHoverStatsOverlay overlay = new PlayerHoverStatsOverlay(client, fetched::get,
			player -> fetched.put(player, stats.get(player)));
		JPanel canvas = new JPanel()
		{
			@Override
			protected void paintComponent(Graphics g)
			{
				super.paintComponent(g);
				java.awt.Point mouse = getMousePosition();
				// getMousePosition is null while the pointer is outside the panel, and the client
				// then reports no mouse.
				client.mouseCanvasPosition = mouse == null ? null : new Point(mouse.x, mouse.y);
				client.canvasWidth = getWidth();
				for (Player player : client.players)
				{
					((Graphics2D) g).draw(player.getConvexHull());
				}
				overlay.render((Graphics2D) g);
			}
		};
		JFrame frame = new JFrame("Hover stats");
		frame.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				client.keysPressed.add(e.getKeyCode());
			}

			@Override
			public void keyReleased(KeyEvent e)
			{
				client.keysPressed.remove(e.getKeyCode());
			}
		});
		frame.add(canvas);
		frame.setSize(480, 300);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		new Timer(20, e -> canvas.repaint()).start();
	}
}
