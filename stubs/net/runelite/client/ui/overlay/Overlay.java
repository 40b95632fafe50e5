// Stand-in for the game client's Overlay.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
	public abstract Dimension render(Graphics2D graphics);

	/**
	 * These setters store nothing here, unlike the game's.
	 */
	public void setPosition(OverlayPosition position)
	{
	}

	public void setLayer(OverlayLayer layer)
	{
	}

	public void setPriority(float priority)
	{
	}

	public void setMovable(boolean movable)
	{
	}

	public void setResettable(boolean resettable)
	{
	}
}
