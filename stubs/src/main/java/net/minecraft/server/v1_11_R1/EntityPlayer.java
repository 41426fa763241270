package net.minecraft.server.v1_11_R1;

import org.bukkit.entity.Player;

/** Stand-in for a player in the v1_11_R1 server internals, with its connection. */
public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		playerConnection = new PlayerConnection(player);
	}
}
