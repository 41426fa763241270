package com.sk89q.worldguard.bukkit;

/** Stand-in for WorldGuard's static access to its plugin. */
public class WGBukkit {
	public static WorldGuardPlugin getPlugin() {
		return WorldGuardPlugin.inst();
	}
}
