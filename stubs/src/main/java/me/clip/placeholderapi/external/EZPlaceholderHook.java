package me.clip.placeholderapi.external;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** Stand-in for PlaceholderAPI's simple hook: answers the placeholders under one identifier. */
public abstract class EZPlaceholderHook {
	private final String identifier;

	/**
	 * Ignores the plugin argument, which PlaceholderAPI's hook keeps.
	 */
	public EZPlaceholderHook(Plugin plugin, String identifier) {
		this.identifier = identifier;
	}

	public boolean hook() {
		PlaceholderAPIPlugin.registerHook(identifier, this);
		return true;
	}

	public abstract String onPlaceholderRequest(Player player, String identifier);
}
