/*
 * Checks the overlay by rendering it into a 300 by 100 image and taking the bounding box of every
 * non-transparent pixel. Each test starts with R held, a 200-wide canvas and the mouse inside one
 * other player's box; the text lookup returns the mutable text field and the fetch callback
 * records players in a list.
 */
package com.example.essentialsplus.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.Player;
import net.runelite.api.Point;
import org.junit.Before;
import org.junit.Test;

public class PlayerHoverStatsOverlayTest
{
	private final Client client = new Client();
	private final Player other = new Player("Other", new Rectangle(170, 60, 20, 40));
	private final List<Player> fetched = new ArrayList<>();
	private String text = "Combat 99";
	private final PlayerHoverStatsOverlay overlay = new PlayerHoverStatsOverlay(client, player -> text, fetched::add);

	@Before
	public void setUp()
	{
		client.canvasWidth = 200;
		client.keysPressed.add(KeyEvent.VK_R);
		client.players.add(other);
		client.mouseCanvasPosition = new Point(180, 80);
	}

	private Rectangle render()
	{
		BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_ARGB);
		overlay.render(image.createGraphics());
		// A negative size marks an empty box: the first add turns it into that point with size
		// zero, so the width stays below zero only if no pixel was painted.
		Rectangle painted = new Rectangle(-1, -1);
		for (int x = 0; x < 300; x++)
		{
			for (int y = 0; y < 100; y++)
			{
				if (image.getRGB(x, y) != 0)
				{
					painted.add(x, y);
				}
			}
		}
		return painted;
	}

	@Test
	public void drawsBoxAbovePlayerInsideCanvas()
	{
		Rectangle painted = render();
		// The mouse at (180, 80) lies in the player box (170, 60, 20, 40); every painted pixel
		// must lie above its top edge at y 60 and left of the 200-pixel canvas edge.
		assertTrue(painted.width > 0 && painted.getMaxX() < 200 && painted.getMaxY() < 60);
	}

	@Test
	public void fetchesOnceAfterHoverDelay() throws Exception
	{
		render();
		render();
		assertTrue(fetched.isEmpty());
		// No fetch before the sleep; after 400 ms the two renders must fetch the hovered player
		// exactly once.
		Thread.sleep(400);
		render();
		render();
		assertEquals(List.of(other), fetched);
	}

	@Test
	public void releasingROrLeavingGameRestartsDelay() throws Exception
	{
		render();
		Thread.sleep(400);
		client.keysPressed.clear();
		render();
		client.keysPressed.add(KeyEvent.VK_R);
		render();
		Thread.sleep(400);
		client.gameState = GameState.LOGIN_SCREEN;
		render();
		client.gameState = GameState.LOGGED_IN;
		render();
		assertTrue(fetched.isEmpty());
	}

	@Test
	public void drawsNothingForLocalPlayerOrEmptyText()
	{
		client.localPlayer = other;
		assertTrue(render().width < 0);
		client.localPlayer = null;
		text = "";
		assertTrue(render().width < 0);
	}
}
