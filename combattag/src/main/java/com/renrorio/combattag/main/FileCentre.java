/*
 * Holds one loaded YAML copy of each plugin file in a single shared instance, and setup must run
 * first, since each getter returns null until the reload methods have read the files. A reload
 * replaces the in-memory copy from disk and drops any unsaved changes. This class writes back only
 * data and playerdata, and each save writes the whole YAML.
 */
package com.renrorio.combattag.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the plugin's four files in its data folder: config.yml and lang.yml, copied from the jar
 * when missing, and data.yml (combat-log records) and playerdata.yml (kill stats).
 */
public class FileCentre {

	static FileCentre instance = new FileCentre();

	public static FileCentre getInstance() {
		return instance;
	}

	File configfile, langfile, datafile, playerdatafile;
	YamlConfiguration config, lang, data, playerdata;

	public void setup(Main plugin) {
		plugin.getDataFolder().mkdirs();
		configfile = new File(plugin.getDataFolder(), "config.yml");
		langfile = new File(plugin.getDataFolder(), "lang.yml");
		datafile = new File(plugin.getDataFolder(), "data.yml");
		playerdatafile = new File(plugin.getDataFolder(), "playerdata.yml");
		if (!configfile.exists()) {
			// saveResource copies the default from the jar; the exists check leaves an edited
			// config as it is.
			plugin.saveResource("config.yml", false);
		}
		if (!langfile.exists()) {
			plugin.saveResource("lang.yml", false);
		}
		try {
			// createNewFile does nothing when the file already exists, so stored records survive a
			// restart; a failure is only printed and loading goes on.
			datafile.createNewFile();
			playerdatafile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		reloadConfig();
		reloadLang();
		reloaddata();
		reloadplayerdata();
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public YamlConfiguration getLang() {
		return lang;
	}

	public YamlConfiguration getdata() {
		return data;
	}

	public YamlConfiguration getplayerdata() {
		return playerdata;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configfile);
	}

	public void reloadLang() {
		lang = YamlConfiguration.loadConfiguration(langfile);
	}

	public void reloaddata() {
		data = YamlConfiguration.loadConfiguration(datafile);
	}

	public void reloadplayerdata() {
		playerdata = YamlConfiguration.loadConfiguration(playerdatafile);
	}

	public void savedata() {
		save(data, datafile);
	}

	public void saveplayerdata() {
		save(playerdata, playerdatafile);
	}

	/**
	 * A failed write is printed and swallowed, so callers such as saveplayerdata never see it.
	 */
	private void save(YamlConfiguration file, File to) {
		try {
			file.save(to);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
