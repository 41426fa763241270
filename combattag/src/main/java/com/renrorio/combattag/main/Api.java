/*
 * Holds the plugin's shared static state and helpers: colour formatting, language strings,
 * per-player tag maps and stat lookups. Language and stat reads go through the FileCentre held in
 * file, so they only work after Main.onEnable has run file.setup.
 */
package com.renrorio.combattag.main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Api {
	public static String color(String msg) 	
	{
		// Turns '&' codes into Minecraft colour codes, so "&aHi" becomes "Hi" in green.
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	public static String defaultcolor(String msg) 
	{
		return ChatColor.stripColor(msg);
	}
	
	public static String PluginPrefix() 
	{
		return color("&e[&aCombattag&e] ");
	}
	
	public static String Prefix() 
	{
		return color(file.getLang().getString("Prefix"));
	}
	
	public static String getLang(String msg) 
	{
		// The key is built as "Messages." plus msg, so getLang("x") reads "Messages.x" and puts
		// the configured prefix in front of it.
		return color(Prefix()+file.getLang().getString("Messages." + msg));
	}
	
	
	public static FileCentre file = FileCentre.getInstance();
	public static HashMap<Player, Integer> tagtime = new HashMap<Player, Integer>();
	public static HashMap<Player, Boolean> pickupnotify = new HashMap<Player, Boolean>();
	public static HashMap<Player, Boolean> knockbacknotify = new HashMap<Player, Boolean>();
	public static HashMap<String, Integer> playertop = new HashMap<String, Integer>();

	public static String getserverversion()
	{
		String packageName = Main.getInstance().getServer().getClass().getPackage().getName();
		// Takes the last segment of the server class's package, so a package ending in ".v1_8_R3"
		// gives "v1_8_R3".
		String version = packageName.substring(packageName.lastIndexOf('.') + 1);
		return version;
	}
	
	public static Boolean isPluginLoaded(String name) {
        // Checks only that the plugin manager knows the name, not that the plugin has finished
        // enabling.
        final Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin(name);
        if((plugin==null)) return false;
        return true;
    }
	
	public static ArrayList combatlog = new ArrayList();
	
	@SuppressWarnings("deprecation")
	public static int getKills(String name) {
		// Stats sit under the path "Players.<name>.Kills", so they are keyed by player name and
		// not by UUID.
		return file.getplayerdata().getInt("Players." + name + ".Kills");
	}

	@SuppressWarnings("deprecation")
	public static int getDeaths(String name) {
		return file.getplayerdata().getInt("Players." + name + ".Deaths");
	}

	@SuppressWarnings("deprecation")
	public static int getKillstreak(String name) {
		return file.getplayerdata().getInt("Players." + name + ".KillStreak");
	}
}
