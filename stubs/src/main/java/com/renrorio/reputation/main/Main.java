package com.renrorio.reputation.main;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Reputation plugin; the reputations are kept by PublicApi. */
public class Main extends JavaPlugin {
	public Main() {
		PublicApi.reputation.clear();
	}
}
