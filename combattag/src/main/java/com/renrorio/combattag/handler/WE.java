/*
 * Checks whether WorldEdit is installed, prints an enabled or disabled line to the console with
 * the plugin prefix, and returns true only when the plugin lookup gives a WorldEdit object.
 */
package com.renrorio.combattag.handler;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class WE {
	
	static WE instance = new WE();

   	public static WE getInstance()
   	{
   		return instance;
   	}
   	
	
	public static WorldEditPlugin worldedit = null;
		
	public boolean setup() {
		if (Main.plugin.getServer().getPluginManager().getPlugin("WorldEdit") == null) {
	    Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin WorldEdit Hook Disabled");
	  	  return false;
	    }else{
	    	// The cast assumes that the plugin registered as WorldEdit is a WorldEditPlugin; any
	    	// other class under that name throws ClassCastException.
	    	WorldEditPlugin worldedit = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
	        Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin WorldEdit Hook Enabled");
            
            if (worldedit != null) {
			  return true;
		    }
	    	return false;
	    }
	}

}
