package net.minecraft.server.v1_13_R1;

import org.bukkit.entity.Player;

/** Stand-in for a player's connection to the v1_13_R1 server: takes the packets the client sends. */
public class PlayerConnection {
	private final Player player;

	PlayerConnection(Player player) {
		this.player = player;
	}

	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
			player.respawn();
		}
	}
}
