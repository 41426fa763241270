package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for a Bukkit living entity. */
public class LivingEntity extends Entity {
	public LivingEntity(Location location) {
		super(location);
	}
}
