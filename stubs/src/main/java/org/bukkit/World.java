// Stand-in for Bukkit's World: its blocks by place; an empty place holds air (type 0).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		// Gives the same Block object for a place each time, unlike Bukkit, which makes a new one
		// per call.
		return blocks.computeIfAbsent(x + " " + y + " " + z, place -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location location) {
		return getBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
	}
}
