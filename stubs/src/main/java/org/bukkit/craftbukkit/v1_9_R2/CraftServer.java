package org.bukkit.craftbukkit.v1_9_R2;

import java.io.File;

import org.bukkit.Server;

/** Stand-in for the v1_9_R2 server; its package names the version the plugin reads. */
public class CraftServer extends Server {
	public CraftServer(File root) {
		super(root, "1.9.4-R0.1-SNAPSHOT");
	}
}
