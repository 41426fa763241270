package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the WorldGuard plugin (6.x API): its flag registry and a region manager a world. */
public class WorldGuardPlugin extends JavaPlugin {
	private static WorldGuardPlugin instance;
	private final FlagRegistry flagRegistry = new FlagRegistry();
	private final Map<World, RegionManager> regionManagers = new HashMap<>();

	public WorldGuardPlugin() {
		instance = this;
	}

	public static WorldGuardPlugin inst() {
		return instance;
	}

	public FlagRegistry getFlagRegistry() {
		return flagRegistry;
	}

	/**
	 * Makes a manager for any world, where WorldGuard gives null for worlds with regions disabled.
	 */
	public RegionManager getRegionManager(World world) {
		return regionManagers.computeIfAbsent(world, w -> new RegionManager());
	}
}
