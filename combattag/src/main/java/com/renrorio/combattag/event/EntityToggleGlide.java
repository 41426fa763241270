/*
 * Stops a tagged player from starting to glide: when the player is in Api.tagtime and
 * CombatTag.Elytra reads deny, the event is cancelled and the Elytra message is sent.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.main.Api;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityToggleGlideEvent;

public class EntityToggleGlide implements Listener{
	@EventHandler
	public void ontoggleglide(EntityToggleGlideEvent event){
		if(!(event.getEntity() instanceof Player)){
			return;
		}
		Player player = (Player) event.getEntity();
		// Only starting to glide is stopped; landing while tagged always passes.
		if(event.isGliding() && Api.tagtime.containsKey(player)){
			// Case is ignored, so Deny also blocks; any other value lets gliding start.
			if(Api.file.getConfig().getString("CombatTag.Elytra").equalsIgnoreCase("deny")){
				event.setCancelled(true);
				player.sendMessage(Api.getLang("Elytra"));
			}
		}
	}
}
