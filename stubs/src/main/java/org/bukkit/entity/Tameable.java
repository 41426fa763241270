package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for a tamed animal, a pet with its owner. */
public class Tameable extends LivingEntity {
	private final Player owner;

	public Tameable(Location location, Player owner) {
		super(location);
		this.owner = owner;
	}

	public Player getOwner() {
		return owner;
	}
}
