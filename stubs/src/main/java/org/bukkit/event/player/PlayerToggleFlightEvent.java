package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's event of a player toggling flight. */
public class PlayerToggleFlightEvent extends PlayerEvent implements Cancellable {
	public PlayerToggleFlightEvent(Player player) {
		super(player);
	}
}
