/*
 * Detects whether the Essentials plugin is loaded, logs a red or green console line with the
 * plugin prefix, and returns the result; callers reach it through the single shared instance.
 */
package com.renrorio.combattag.handler;

import com.earth2me.essentials.Essentials;
import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Ess {
	
	static Ess instance = new Ess();

   	public static Ess getInstance()
   	{
   		return instance;
   	}
   	
	
	public static Essentials essentials = null;
		
	public boolean setup() {
		if (Main.plugin.getServer().getPluginManager().getPlugin("Essentials") == null) {
	    Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin Essentials Hook Disabled");
	  	  return false;
	    }else{
	    	Essentials essentials = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
	        Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Essentials Hook Enabled");
            
            // Returns true only when the cast lookup produced the Essentials plugin object.
            if (essentials != null) {
			  return true;
		    }
	    	return false;
	    }
	}

}
