/*
 * Cancels item pickups by combat-tagged players when CombatTag.PickupItem is deny.
 * Api.pickupnotify marks a player who has already been warned, and NotifyDelay is set up at the
 * moment that mark is placed.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.system.NotifyDelay;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPickUpItem implements Listener{

	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent event){
		Player player = event.getPlayer();
		if(Api.tagtime.containsKey(player)){
			if(Api.file.getConfig().getString("CombatTag.PickupItem").equalsIgnoreCase("deny")){
				event.setCancelled(true);
				// Every pickup is cancelled, but the message only goes out when no mark exists.
				if(Api.pickupnotify.containsKey(player)){
					return;
				} else {
					player.sendMessage(Api.getLang("PickupItem"));
					Api.pickupnotify.put(player, true);
					NotifyDelay.getInstance().setup(player);
					return;
				}
			}
		}
	}
}
