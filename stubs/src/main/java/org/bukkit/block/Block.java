// Stand-in for Bukkit's Block: one place of a world, its type id and, for a sign (63), its four lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private int typeId;
	final String[] lines = {"", "", "", ""};

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() { return new Location(world, x, y, z); }
	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }

	public BlockState getState() {
		// Only type 63 gives a Sign here; Bukkit also gives one for wall signs (68).
		return typeId == 63 ? new Sign(this) : new BlockState();
	}
}
