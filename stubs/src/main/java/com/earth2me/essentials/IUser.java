package com.earth2me.essentials;

/** Stand-in for an Essentials user as its events name it. */
public interface IUser {
	String getName();

	boolean isGodModeEnabled();
}
