/*
 * Defines the WorldGuard state flag "killstats" with default true, and registers it so
 * WG.denyKillStats can query it per location.
 */
package com.renrorio.combattag.handler.worldguard;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagConflictException;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;

public class KillStatFlag {

	public static StateFlag KILLSTATS = new StateFlag("killstats", true);
	static KillStatFlag instance = new KillStatFlag();

	public static KillStatFlag getInstance() {
		return instance;
	}

	/**
	 * Main.onLoad calls this only when WorldGuard is present, since WorldGuardPlugin.inst() is
	 * needed here.
	 */
	public void setup() {
		FlagRegistry registry = WorldGuardPlugin.inst().getFlagRegistry();
		try {
			registry.register(KillStatFlag.KILLSTATS);
		} catch (FlagConflictException e) {
			// The name is already taken, so the existing registered flag is adopted in place of
			// the one built above.
			KillStatFlag.KILLSTATS = (StateFlag) registry.get("killstats");
		}

	}

}
