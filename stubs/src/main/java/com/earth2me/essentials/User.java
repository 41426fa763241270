package com.earth2me.essentials;

/** Stand-in for an Essentials user: god mode and vanish. */
public class User implements IUser {
	private final String name;
	private boolean godMode, vanished;

	User(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isGodModeEnabled() {
		return godMode;
	}

	public void setGodModeEnabled(boolean godMode) {
		this.godMode = godMode;
	}

	public boolean isVanished() {
		return vanished;
	}

	/**
	 * Only stores the flag, unlike Essentials, which also hides the player from others.
	 */
	public void setVanished(boolean vanished) {
		this.vanished = vanished;
	}
}
