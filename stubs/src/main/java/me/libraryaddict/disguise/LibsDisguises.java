package me.libraryaddict.disguise;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the LibsDisguises plugin; who is disguised is kept by DisguiseAPI. */
public class LibsDisguises extends JavaPlugin {
	public LibsDisguises() {
		DisguiseAPI.disguised.clear();
	}
}
