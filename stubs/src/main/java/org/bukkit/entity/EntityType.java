package org.bukkit.entity;

/** Stand-in for Bukkit's entity types: those of projectiles. */
public enum EntityType {
	ARROW, ENDER_PEARL, SPLASH_POTION
}
