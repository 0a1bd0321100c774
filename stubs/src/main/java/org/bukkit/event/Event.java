// Stand-in for Bukkit's Event of the old listener API: each event has a type that listeners register for.
package org.bukkit.event;

public abstract class Event {
	public enum Type { SIGN_CHANGE, PLAYER_INTERACT }

	public enum Priority { Normal }

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() { return type; }
}
