/*
 * When a tagged player is kicked, drops the tag. Only when the kick reason appears in
 * KickReasonBlacklist does it persist a CombatLog flag, which the join listener punishes.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.main.Api;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class PlayerKick implements Listener{
	
	@EventHandler
	public void onKick(PlayerKickEvent event){
		Player player = event.getPlayer();
		if(Api.tagtime.containsKey(player)){
			Api.tagtime.remove(player);
			//KickReason Protection
			if(Api.file.getConfig().getStringList("KickReasonBlacklist").contains(event.getReason())){
				Api.file.getdata().set("CombatLog." + player.getName(), "true");
				Api.file.savedata();
			}
		}
	}
}
