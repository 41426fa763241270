package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;

import org.bukkit.Server;

/** Stand-in for the v1_12_R1 server; its package names the version the plugin reads. */
public class CraftServer extends Server {
	public CraftServer(File root) {
		super(root, "1.12.2-R0.1-SNAPSHOT");
	}
}
