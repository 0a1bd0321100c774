// Replacement for the LWC protection plug-in: the server installs it under the name LWC.
package com.griefcraft.lwc;

import org.bukkit.plugin.java.JavaPlugin;

public class LWCPlugin extends JavaPlugin {
	private final LWC lwc = new LWC();

	public LWC getLWC() { return lwc; }
}
