package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in for Bukkit's event of a player placing a block. */
public class BlockPlaceEvent extends PlayerEvent implements Cancellable {
	public BlockPlaceEvent(Player player) {
		super(player);
	}
}
