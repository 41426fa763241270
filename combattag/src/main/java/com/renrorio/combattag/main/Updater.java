package com.renrorio.combattag.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the plugin site's version endpoint for the newest version of a resource. The system
 * property combattag.updater replaces the address the resource id is appended to.
 */
public class Updater {

	static final String ADDRESS = "https://api.spigotmc.org/legacy/update.php?resource=";

	private final JavaPlugin plugin;
	private final int resource;

	public Updater(JavaPlugin plugin, int resource) {
		this.plugin = plugin;
		this.resource = resource;
	}

	/**
	 * True when the newest version differs from the one in plugin.yml. Throws when the lookup
	 * fails.
	 */
	public boolean checkForUpdates() throws Exception {
		URL url = new URL(System.getProperty("combattag.updater", ADDRESS) + resource);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
			return !reader.readLine().trim().equals(plugin.getDescription().getVersion());
		}
	}
}
