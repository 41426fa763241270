package org.bukkit.craftbukkit.v1_13_R1.entity;

import net.minecraft.server.v1_13_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Stand-in for a player on the v1_13_R1 server, with its handle in the server internals. */
public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
