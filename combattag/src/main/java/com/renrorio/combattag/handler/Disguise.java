/*
 * Checks at startup whether LibsDisguises is installed, logs the outcome to the console with the
 * shared plugin prefix, and returns it as a boolean; other code reaches the single shared instance
 * through getInstance.
 */
package com.renrorio.combattag.handler;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;

import me.libraryaddict.disguise.LibsDisguises;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Disguise {
	
	static Disguise instance = new Disguise();

   	public static Disguise getInstance()
   	{
   		return instance;
   	}
   	
	
	public static LibsDisguises disguises = null;
		
	public boolean setup() {
		// If the plugin is absent, setup prints a red console line and returns false without a
		// second lookup.
		if (Main.plugin.getServer().getPluginManager().getPlugin("LibsDisguises") == null) {
	    Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin LibsDisguises Hook Disabled");
	  	  return false;
	    }else{
	    	LibsDisguises disguises = (LibsDisguises) Bukkit.getPluginManager().getPlugin("LibsDisguises");
	        Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin LibsDisguises Hook Enabled");
            
            if (disguises != null) {
			  return true;
		    }
	    	return false;
	    }
	}

}
