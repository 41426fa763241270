package com.sk89q.worldguard.protection.flags;

/** Stand-in for WorldGuard's built-in flags: pvp, which has no default. */
public class DefaultFlag {
	public static final StateFlag PVP = new StateFlag("pvp", false);
}
