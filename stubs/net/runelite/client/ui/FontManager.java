// Stand-in for the game client's FontManager.
package net.runelite.client.ui;

import java.awt.Font;

public class FontManager
{
	public static Font getRunescapeSmallFont()
	{
		return new Font(Font.SANS_SERIF, Font.PLAIN, 11);
	}
}
