/*
 * Looks up the Vault plugin and the economy service it registers, stores the provider in a static
 * field for other code and logs the result; setup returns whether an economy provider was found.
 */
package com.renrorio.combattag.handler;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Eco {
	
	static Eco instance = new Eco();

   	public static Eco getInstance()
   	{
   		return instance;
   	}
   	
	
	public static Economy econ = null;
	public static EconomyResponse r;

	
		
	public boolean setup() {
	    if (Main.plugin.getServer().getPluginManager().getPlugin("Vault") == null) {
	    Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.RED + "Plugin Vault Hook Disabled");
	  	  return false;
	    }else{
	    	// Vault can be installed with no economy plugin behind it, so the registration may be
	    	// null; econ then keeps whatever value it already had.
	    	RegisteredServiceProvider<Economy> rsp = Main.plugin.getServer().getServicesManager().getRegistration(Economy.class);
	  	    if (rsp != null)
			{
				econ = rsp.getProvider();
			}
	  	    Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Vault Hook Enabled");
            
            if (econ != null) {
			  return true;
		    }
	    	return false;
	    }
	}

}
