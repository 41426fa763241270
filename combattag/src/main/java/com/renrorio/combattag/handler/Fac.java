/*
 * Hooks the Factions plugin: setup logs and reports whether it is installed, and isInSafezone asks
 * the Factions board which faction owns a location and treats territory with PvP turned off as a
 * safe zone.
 */
package com.renrorio.combattag.handler;

import com.massivecraft.factions.Factions;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MFlag;
import com.massivecraft.massivecore.ps.PS;
import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Fac {
	
	static Fac instance = new Fac();

   	public static Fac getInstance()
   	{
   		return instance;
   	}
   	
	
	public static Factions faction = null;
		
	public boolean setup() {
		if (Main.plugin.getServer().getPluginManager().getPlugin("Factions") == null) {
	    Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin Factions Hook Disabled");
	  	  return false;
	    }else{
	    	Factions faction = (Factions) Bukkit.getPluginManager().getPlugin("Factions");
	        Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Factions Hook Enabled");
            
            if (faction != null) {
			  return true;
		    }
	    	return false;
	    }
	}
	
	/**
	 * Returns false whenever Factions is reported as not loaded, so the board is only queried when
	 * the plugin is present.
	 */
	public static boolean isInSafezone(Player player, Location loc) {
		if (Api.isPluginLoaded("Factions")) {
			Faction factionAtLoc = BoardColl.get().getFactionAt(PS.valueOf(loc));
			// Example: a claim whose PvP flag is false gives status false, so the location counts
			// as a safe zone; land with PvP on returns false.
			boolean status = factionAtLoc.getFlag(MFlag.getFlagPvp());
			if(!status) {
				return true;
			}
		}
	return false;
	}

}
