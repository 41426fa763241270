package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a faction and its flags; a flag it does not set is on. */
public class Faction {
	private final Map<MFlag, Boolean> flags = new HashMap<>();

	public boolean getFlag(MFlag flag) {
		return flags.getOrDefault(flag, true);
	}

	public void setFlag(MFlag flag, boolean value) {
		flags.put(flag, value);
	}
}
