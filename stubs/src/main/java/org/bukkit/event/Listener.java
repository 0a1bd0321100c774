// Stand-in for Bukkit's Listener: what a plug-in registers for a type of event.
package org.bukkit.event;

public interface Listener {
}
