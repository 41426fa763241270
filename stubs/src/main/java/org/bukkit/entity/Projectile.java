package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for a projectile: its type and who shot it. */
public class Projectile extends Entity {
	private final EntityType type;
	private final LivingEntity shooter;

	public Projectile(EntityType type, LivingEntity shooter, Location location) {
		super(location);
		this.type = type;
		this.shooter = shooter;
	}

	public EntityType getType() {
		return type;
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
