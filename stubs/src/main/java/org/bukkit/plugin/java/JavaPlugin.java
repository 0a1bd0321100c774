// Stand-in for Bukkit's JavaPlugin: a plug-in, handed its server before the server enables it.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin {
	private Server server;

	public final void initialize(Server server) {
		this.server = server;
	}

	public Server getServer() { return server; }

	public void onEnable() {
	}
}
