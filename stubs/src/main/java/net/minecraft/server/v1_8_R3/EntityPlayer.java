package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

/** Stand-in for a player in the v1_8_R3 server internals, with its connection. */
public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		playerConnection = new PlayerConnection(player);
	}
}
