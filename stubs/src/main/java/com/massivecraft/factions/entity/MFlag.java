package com.massivecraft.factions.entity;

/** Stand-in for a Factions flag: pvp. */
public class MFlag {
	private static final MFlag PVP = new MFlag();

	public static MFlag getFlagPvp() {
		return PVP;
	}
}
