package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Stand-in for Bukkit's event of a player dropping an item. */
public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {
	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
