/*
 * When a tagged player toggles flight and CombatTag.Fly is deny, ends the flight, removes the
 * ability and cancels the toggle.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.main.Api;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class PlayerToggleFlight implements Listener{
	@EventHandler
	public void ontoggleflight(PlayerToggleFlightEvent event){
		Player player = event.getPlayer();
		if(Api.tagtime.containsKey(player)){
			if(Api.file.getConfig().getString("CombatTag.Fly").equalsIgnoreCase("deny")){
				player.setFlying(false);
				// Because the ability is revoked rather than only cancelled, flight stays off
				// after the tag ends until something grants it again.
				player.setAllowFlight(false);
				player.sendMessage(Api.getLang("Fly"));
				event.setCancelled(true);
			} else {
				return;
			}
		}
	}
}
