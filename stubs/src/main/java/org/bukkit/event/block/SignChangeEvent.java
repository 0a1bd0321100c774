// Stand-in for Bukkit's SignChangeEvent: a player writes four lines; the server puts them on the sign after the listeners.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Has no block and cannot be cancelled, unlike Bukkit's SignChangeEvent.
 */
public class SignChangeEvent extends Event {
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Player player, String[] lines) {
		super(Type.SIGN_CHANGE);
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer() { return player; }
	public String getLine(int index) { return lines[index]; }
	public void setLine(int index, String line) { lines[index] = line; }
}
