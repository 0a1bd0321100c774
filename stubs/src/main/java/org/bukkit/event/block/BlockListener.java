// Stand-in for Bukkit's BlockListener: a plug-in overrides the block events it handles.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
	public void onSignChange(SignChangeEvent event) {
	}
}
