/*
 * Defines the WorldGuard state flag "fly" with default true, and registers it so regions can set
 * it and WG.denyFly can query it.
 */
package com.renrorio.combattag.handler.worldguard;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.registry.FlagConflictException;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;

public class FlyFlag {
	
	public static StateFlag FLY = new StateFlag("fly", true);
	static FlyFlag instance = new FlyFlag();
	
	public static FlyFlag getInstance() {
		return instance;
	}

	public void setup() {
		FlagRegistry registry = WorldGuardPlugin.inst().getFlagRegistry();
		try {

			registry.register(FlyFlag.FLY);
		} catch (FlagConflictException e) {
			// A flag named "fly" is already registered, so the static field is replaced with the
			// registry's own instance and later region queries read the values WorldGuard stores.
			FlyFlag.FLY = (StateFlag) registry.get("fly");
		}
		
		
	}
	
}
