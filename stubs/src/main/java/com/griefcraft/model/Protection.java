// Replacement for LWC's Protection: who owns one protected block.
package com.griefcraft.model;

public class Protection {
	private String owner;

	public Protection(String owner) {
		this.owner = owner;
	}

	public String getOwner() { return owner; }
	public void setOwner(String owner) { this.owner = owner; }

	public void saveNow() {
		// protections live in memory only: there is nothing more to write
	}
}
