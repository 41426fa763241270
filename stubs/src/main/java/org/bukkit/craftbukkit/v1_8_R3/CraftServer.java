package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;

import org.bukkit.Server;

/** Stand-in for the v1_8_R3 server; its package names the version the plugin reads. */
public class CraftServer extends Server {
	public CraftServer(File root) {
		super(root, "1.8.8-R0.1-SNAPSHOT");
	}
}
