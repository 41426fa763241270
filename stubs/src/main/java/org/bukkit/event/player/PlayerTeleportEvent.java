package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Stand-in for Bukkit's event of a player teleporting, with its cause. */
public class PlayerTeleportEvent extends PlayerMoveEvent {
	private final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location to, TeleportCause cause) {
		super(player, to);
		this.cause = cause;
	}

	public TeleportCause getCause() {
		return cause;
	}

	public enum TeleportCause {
		ENDER_PEARL, CHORUS_FRUIT, COMMAND
	}
}
