/*
 * Defines the WorldGuard state flag "god" with default true, and registers it in WorldGuard's flag
 * registry for WG.denyGod to query.
 */
package com.renrorio.combattag.handler.worldguard;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagConflictException;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;

public class GodFlag {
	public static StateFlag GOD = new StateFlag("god", true);
	static GodFlag instance = new GodFlag();

	public static GodFlag getInstance() {
		return instance;
	}

	public void setup() {
		FlagRegistry registry = WorldGuardPlugin.inst().getFlagRegistry();
		try {
			registry.register(GodFlag.GOD);
		} catch (FlagConflictException e) {
			// On a name conflict the registered "god" flag replaces the static field, so every
			// later query uses the same flag object that regions hold values for.
			GodFlag.GOD = (StateFlag) registry.get("god");
		}

	}

}
