package com.sk89q.worldguard.protection.flags.registry;

import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorldGuard's flag registry: one flag a name, pvp among them from the start. */
public class FlagRegistry {
	private final Map<String, StateFlag> flags = new HashMap<>();

	public FlagRegistry() {
		flags.put(DefaultFlag.PVP.getName(), DefaultFlag.PVP);
	}

	public void register(StateFlag flag) {
		if (flags.containsKey(flag.getName())) {
			throw new FlagConflictException("A flag named " + flag.getName() + " already exists");
		}
		flags.put(flag.getName(), flag);
	}

	public StateFlag get(String name) {
		return flags.get(name);
	}
}
