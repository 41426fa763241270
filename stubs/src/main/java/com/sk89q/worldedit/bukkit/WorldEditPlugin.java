package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the WorldEdit plugin, which the plugin only looks for. */
public class WorldEditPlugin extends JavaPlugin {
}
