/*
 * Leaving while tagged drops the tag and persists a CombatLog flag, which the join listener later
 * reads to punish the player.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.main.Api;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{

	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		Player player = event.getPlayer();
		if(Api.tagtime.containsKey(player)){
			Api.tagtime.remove(player);
			// The flag is saved immediately so it survives a restart before the player returns.
			Api.file.getdata().set("CombatLog." + player.getName(), "true");
			Api.file.savedata();
		}
	}
}
