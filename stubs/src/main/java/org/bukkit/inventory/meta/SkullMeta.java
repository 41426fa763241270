package org.bukkit.inventory.meta;

/** Stand-in for the extra data of a head: whose head it is. */
public class SkullMeta extends ItemMeta {
	private String owner;

	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return "owner " + owner;
	}
}
