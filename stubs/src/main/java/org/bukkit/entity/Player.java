// Stand-in for Bukkit's Player: a name, and the messages it gets printed as "[to NAME] TEXT".
package org.bukkit.entity;

public class Player {
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
