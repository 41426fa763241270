package com.sk89q.worldguard.protection.flags.registry;

/** Stand-in for WorldGuard's error for a flag name already taken. */
public class FlagConflictException extends RuntimeException {
	public FlagConflictException(String message) {
		super(message);
	}
}
