/*
 * Detects PlaceholderAPI at startup, prints whether the hook is enabled or disabled to the console
 * with the plugin prefix, and returns true only when the lookup yields the plugin object.
 */
package com.renrorio.combattag.handler;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Placeholder {
	
	static Placeholder instance = new Placeholder();

   	public static Placeholder getInstance()
   	{
   		return instance;
   	}
   	
	
	public static PlaceholderAPIPlugin placeholderapi = null;
		
	public boolean setup() {
		// When PlaceholderAPI is absent, the method stops here and returns false after the red
		// message.
		if (Main.plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") == null) {
	    Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin PlaceholderAPI Hook Disabled");
	  	  return false;
	    }else{
	    	PlaceholderAPIPlugin placeholderapi = (PlaceholderAPIPlugin) Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
	        Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin PlaceholderAPI Hook Enabled");
            
            if (placeholderapi != null) {
			  return true;
		    }
	    	return false;
	    }
	}

}
