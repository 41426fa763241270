package com.massivecraft.factions;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Factions plugin; its claims are kept by BoardColl. */
public class Factions extends JavaPlugin {
}
