// Stand-in for Bukkit's PlayerListener: a plug-in overrides the player events it handles.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerInteract(PlayerInteractEvent event) {
	}
}
