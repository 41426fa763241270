/*
 * Forces a respawn by feeding the player's connection a PERFORM_RESPAWN client command, as if it
 * came from the client; it is tied to v1_12_R1 server classes.
 */
package com.renrorio.combattag.handler.version;

import net.minecraft.server.v1_12_R1.PacketPlayInClientCommand;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;

public class V1_12 {
	
	static V1_12 instance = new V1_12();

   	public static V1_12 getInstance()
   	{
   		return instance;
   	}
   	
		
	/**
	 * Only players can be passed, since other entities fail the CraftPlayer cast.
	 */
	public void respawn(Entity entity) {
		
		// Sends a respawn request on behalf of the player
		CraftPlayer craftPlayer = (CraftPlayer) entity;
		craftPlayer.getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
	
	}

}
