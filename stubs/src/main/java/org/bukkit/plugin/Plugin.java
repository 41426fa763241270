package org.bukkit.plugin;

/** Stand-in for a Bukkit plugin. */
public interface Plugin {
	String getName();
}
