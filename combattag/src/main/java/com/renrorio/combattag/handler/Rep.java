/*
 * Reports at startup whether a plugin named Reputation is loaded, using Api's check, and writes
 * one console line either way; unlike the other hooks, setup returns nothing.
 */
package com.renrorio.combattag.handler;

import com.renrorio.combattag.main.Api;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Rep {

    static Rep instance = new Rep();

    public static Rep getInstance()
    {
        return instance;
    }

    public void setup() {

        if (Api.isPluginLoaded("Reputation")) {
            Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Reputation Hook Enabled");
            return;
        }

        Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Reputation Hook Disabled");

    }
}
