/*
 * Answers, for a location, whether WorldGuard regions there deny PvP or allow the custom god,
 * kill-stats and fly flags. Each static check first asks whether WorldGuard is loaded. Without it,
 * each check returns true. With it, each check collects the applicable regions at the location and
 * queries a single flag with no player subject. The custom flags must have been set up in
 * Main.onLoad before these queries run.
 */
package com.renrorio.combattag.handler.worldguard;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;
import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;

public class WG {
	static WG instance = new WG();

	public static WG getInstance() {
		return instance;
	}

	public static WorldGuardPlugin worldguard = null;

	public boolean setup() {
		// Only reports whether the WorldGuard plugin is present and logs the hook status to the
		// console; Main ignores the returned value.
		if (Main.getInstance().getServer().getPluginManager().getPlugin("WorldGuard") == null) {
			Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin WorldGuard Hook Disabled");
			return false;
		} else {
			WorldGuardPlugin worldguard = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
			Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin WorldGuard Hook Enabled");
			if (worldguard == null) {
				return false;
			} else return true;
		}
	}
	
	public static boolean allowPVP(Location loc) {
		if (Api.isPluginLoaded("WorldGuard")) {
		ApplicableRegionSet set = WGBukkit.getPlugin().getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		// Only an explicit DENY on the pvp flag returns false; any other query result, including
		// ALLOW, counts as PvP allowed.
		if (set.queryState(null, DefaultFlag.PVP) == StateFlag.State.DENY) {
			return false;
		}
		}
		return true;
	}
	
	public static boolean denyGod(Location loc) {
		if (Api.isPluginLoaded("WorldGuard")) {
		ApplicableRegionSet set = WGBukkit.getPlugin().getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		// Note the inverted sense: a region that sets god to ALLOW makes this return false, and
		// any other result returns true.
		if (set.queryState(null, GodFlag.GOD) == StateFlag.State.ALLOW) {
			return false;
		}
		}
		return true;
	}
	
	public static boolean denyKillStats(Location loc) {
		if (Api.isPluginLoaded("WorldGuard")) {
		ApplicableRegionSet set = WGBukkit.getPlugin().getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		// An ALLOW result for killstats returns false; any other result returns true.
		if (set.queryState(null, KillStatFlag.KILLSTATS) == StateFlag.State.ALLOW) {
			return false;
		}
		}
		return true;
	}
	
	public static boolean denyFly(Location loc) {
		if (Api.isPluginLoaded("WorldGuard")) {
			ApplicableRegionSet set = WGBukkit.getPlugin().getRegionManager(loc.getWorld()).getApplicableRegions(loc);
			// Same rule as the other custom flags: only an ALLOW result for fly returns false.
			if (set.queryState(null, FlyFlag.FLY) == StateFlag.State.ALLOW) {
				return false;
			}
			}
			return true;
	}
	
}
