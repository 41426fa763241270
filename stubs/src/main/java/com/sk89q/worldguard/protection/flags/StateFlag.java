package com.sk89q.worldguard.protection.flags;

/** Stand-in for a WorldGuard allow/deny flag; a default of true reads as ALLOW where no region sets it. */
public class StateFlag {
	private final String name;
	private final boolean def;

	public StateFlag(String name, boolean def) {
		this.name = name;
		this.def = def;
	}

	public String getName() {
		return name;
	}

	public State getDefault() {
		return def ? State.ALLOW : null;
	}

	public enum State {
		ALLOW, DENY
	}
}
