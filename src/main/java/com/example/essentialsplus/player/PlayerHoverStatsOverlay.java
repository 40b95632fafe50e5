/*
 * Draws a stats label above whichever other player the mouse is over, but only while logged in and
 * holding R. Each frame, render finds the hovered player by testing each player's convex hull
 * against the cursor and reduces the name to a tag-free, lowercased key. The key, the hover start
 * time and the requested flag together ensure fetchStats fires once per continuous hover, after
 * 350 ms. The label text comes from the statsText function on every frame.
 */
package com.example.essentialsplus.player;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.client.ui.FontManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.util.Text;

/**
 * Renders stats text above the hovered player while R is held.
 */
public final class PlayerHoverStatsOverlay extends Overlay
{
	/**
	 * A cursor that leaves a player, or moves to another player, before 350 ms triggers no fetch.
	 */
	private static final long FETCH_DELAY_MILLIS = 350L;
	private static final Color BACKGROUND = new Color(0xe8211b15, true);
	private static final Color BORDER = new Color(0xa98142);
	private static final Color TEXT = new Color(0xf0e2c6);

	private final Client client;
	private final Function<Player, String> statsText;
	private final Consumer<Player> fetchStats;

	private String hoveredPlayerKey;
	private long hoverStartedAt;
	private boolean requested;

	public PlayerHoverStatsOverlay(Client client, Function<Player, String> statsText, Consumer<Player> fetchStats)
	{
		this.client = client;
		this.statsText = statsText;
		this.fetchStats = fetchStats;
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
		setPriority(1.0f);
		setMovable(false);
		setResettable(false);
	}

	@Override
	public Dimension render(Graphics2D g)
	{
		// Releasing R or leaving the logged-in state clears the hover state, so the next hover
		// restarts the 350 ms wait.
		if (client.getGameState() != GameState.LOGGED_IN || !client.isKeyPressed(KeyEvent.VK_R))
		{
			resetHover();
			return null;
		}

		Player player = hoveredPlayer();
		if (player == null || player.getName() == null)
		{
			resetHover();
			return null;
		}

		// Request stats only once the same player has been hovered for the delay
		String key = Text.removeTags(player.getName()).trim().toLowerCase(Locale.ROOT);
		if (!key.equals(hoveredPlayerKey))
		{
			hoveredPlayerKey = key;
			hoverStartedAt = System.currentTimeMillis();
			requested = false;
		}
		else if (!requested && System.currentTimeMillis() - hoverStartedAt >= FETCH_DELAY_MILLIS)
		{
			// Setting the flag first keeps later frames of the same hover from calling fetchStats
			// again.
			requested = true;
			fetchStats.accept(player);
		}

		// The text is asked for on every frame, whether or not a fetch has fired; null or empty
		// text draws nothing.
		String text = statsText.apply(player);
		if (text == null || text.isEmpty())
		{
			return null;
		}

		// The font and colour are restored after drawing, so overlays drawn later keep their own
		// settings.
		Font previousFont = g.getFont();
		Color previousColor = g.getColor();
		g.setFont(FontManager.getRunescapeSmallFont());
		FontMetrics metrics = g.getFontMetrics();
		Point point = player.getCanvasTextLocation(g, text, player.getLogicalHeight() + 26);
		if (point != null)
		{
			int width = metrics.stringWidth(text) + 10;
			int height = metrics.getHeight() + 6;
			// The x value is clamped into the canvas, e.g. canvas 800 and width 110 give at most
			// 685, with the box spanning 680 to 790.
			int x = Math.max(5, Math.min(point.getX(), client.getCanvasWidth() - width - 5));
			// This keeps boxY at 1 or more, so the top of the box never goes above the canvas.
			int y = Math.max(metrics.getAscent() + 4, point.getY());
			int boxX = x - 5;
			int boxY = y - metrics.getAscent() - 3;
			g.setColor(BACKGROUND);
			g.fillRoundRect(boxX, boxY, width, height, 6, 6);
			g.setColor(BORDER);
			g.drawRoundRect(boxX, boxY, width - 1, height - 1, 6, 6);
			g.setColor(TEXT);
			g.drawString(text, x, y);
		}
		g.setFont(previousFont);
		g.setColor(previousColor);
		return null;
	}

	private Player hoveredPlayer()
	{
		Point cursor = client.getMouseCanvasPosition();
		if (cursor == null)
		{
			return null;
		}

		List<Player> players = client.getPlayers();
		// When hulls overlap, the later list entry wins because the scan runs backwards.
		for (int i = players.size() - 1; i >= 0; i--)
		{
			Player player = players.get(i);
			if (player != null && player != client.getLocalPlayer())
			{
				Shape hull = player.getConvexHull();
				if (hull != null && hull.contains(cursor.getX(), cursor.getY()))
				{
					return player;
				}
			}
		}
		return null;
	}

	private void resetHover()
	{
		hoveredPlayerKey = null;
		hoverStartedAt = 0L;
		requested = false;
	}
}
