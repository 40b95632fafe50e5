// Stand-in for the game client's Player.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

public class Player
{
	private final String name;
	private final Rectangle box;

	public Player(String name, Rectangle box)
	{
		this.name = name;
		this.box = box;
	}

	public String getName()
	{
		return name;
	}

	public Shape getConvexHull()
	{
		return box;
	}

	public int getLogicalHeight()
	{
		return box.height;
	}

	public Point getCanvasTextLocation(Graphics2D graphics, String text, int zOffset)
	{
		// Never null, unlike the game; zOffset here counts pixels above the box bottom.
		return new Point(box.x + (box.width - graphics.getFontMetrics().stringWidth(text)) / 2, box.y + box.height - zOffset);
	}
}
