// Stand-in for the game client's Client.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A class with public fields set by callers, unlike the game's Client interface.
 */
public class Client
{
	public GameState gameState = GameState.LOGGED_IN;
	public final Set<Integer> keysPressed = new HashSet<>();
	public Point mouseCanvasPosition;
	public final List<Player> players = new ArrayList<>();
	public Player localPlayer;
	public int canvasWidth;

	public GameState getGameState()
	{
		return gameState;
	}

	public boolean isKeyPressed(int keyCode)
	{
		return keysPressed.contains(keyCode);
	}

	public Point getMouseCanvasPosition()
	{
		return mouseCanvasPosition;
	}

	public List<Player> getPlayers()
	{
		return players;
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public int getCanvasWidth()
	{
		return canvasWidth;
	}
}
