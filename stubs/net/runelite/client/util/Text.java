// Stand-in for the game client's Text.
package net.runelite.client.util;

public class Text
{
	public static String removeTags(String text)
	{
		return text.replaceAll("<[^>]*>", "");
	}
}
