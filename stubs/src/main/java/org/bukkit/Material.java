package org.bukkit;

/** Stand-in for Bukkit's materials (API level 1.12): the items the plugin and the console use. */
public enum Material {
	AIR, ENDER_PEARL, CHORUS_FRUIT, SKULL_ITEM
}
