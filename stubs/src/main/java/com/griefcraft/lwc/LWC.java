// Replacement for LWC's LWC: the protections, kept per block in memory.
package com.griefcraft.lwc;

import com.griefcraft.model.Protection;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;

public class LWC {
	private final Map<Block, Protection> protections = new HashMap<>();

	public void protect(Block block, String owner) {
		protections.put(block, new Protection(owner));
	}

	public Protection findProtection(Block block) {
		return protections.get(block);
	}
}
