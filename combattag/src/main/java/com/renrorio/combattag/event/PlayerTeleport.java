/*
 * Filters teleports made by combat-tagged players. Ender pearl and chorus fruit teleports can be
 * denied outright, or denied when they land where WorldGuard blocks PvP or inside a faction
 * safezone; a denial cancels the teleport and gives back one matching item. Pearl and chorus
 * teleports that are allowed may restart the tag timer. Teleports reaching the general rule are
 * cancelled when CombatTag.Teleportation is deny; these are other causes, plus chorus teleports
 * when no timer reset applies.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.handler.Fac;
import com.renrorio.combattag.handler.worldguard.WG;
import com.renrorio.combattag.main.Api;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;

public class PlayerTeleport implements Listener{
	@EventHandler
	public void onTeleport(PlayerTeleportEvent event){
		Player player = event.getPlayer();
		// Read before the tag check, but only used when a teleport item resets the timer.
		Integer tagtimer = Api.file.getConfig().getInt("TagTimer");
		if(Api.tagtime.containsKey(player)){
			// Checks run in order: outright deny, WorldGuard PvP, faction safezone, then the
			// optional timer reset. Each denial refunds one pearl.
			if(event.getCause().equals(TeleportCause.ENDER_PEARL)){
				if(Api.file.getConfig().getString("CombatTag.EnderPearl").equalsIgnoreCase("deny")){
					event.setCancelled(true);
					player.sendMessage(Api.getLang("EnderPearl"));
					ItemStack item = new ItemStack(Material.ENDER_PEARL);
					player.getInventory().addItem(item);
					return;
				}
				//Safezone
				if(Api.file.getConfig().getString("CombatTag.Safezone").equalsIgnoreCase("deny")){
					if(!WG.allowPVP(event.getTo())){
						event.setCancelled(true);
						player.sendMessage(Api.getLang("Safezone"));
						ItemStack item = new ItemStack(Material.ENDER_PEARL);
						player.getInventory().addItem(item);
						return;				
					}
					if(Fac.isInSafezone(player ,event.getTo())){
						event.setCancelled(true);
						player.sendMessage(Api.getLang("Safezone"));
						ItemStack item = new ItemStack(Material.ENDER_PEARL);
						player.getInventory().addItem(item);
						return;					
					}
				}//Safezone end
				if(Api.file.getConfig().getString("TeleportItemResetTagTime").equalsIgnoreCase("true")){
					// Puts the full TagTimer value back into tagtime, restarting the tag.
					Api.tagtime.put(player, tagtimer);
				} 
				// Every allowed pearl teleport returns here, so it never reaches the general
				// Teleportation rule.
				return;
			}//Enderpearl
			// On the v1_8_R3 server version the chorus block is skipped entirely, and those
			// teleports go straight to the general rule.
			if(!Api.getserverversion().equalsIgnoreCase("v1_8_R3")){
			if(event.getCause().equals(TeleportCause.CHORUS_FRUIT)){
				if(Api.file.getConfig().getString("CombatTag.ChorusFruit").equalsIgnoreCase("deny")){
					event.setCancelled(true);
					player.sendMessage(Api.getLang("ChorusFruit"));
					ItemStack item = new ItemStack(Material.CHORUS_FRUIT);
					player.getInventory().addItem(item);
					return;
				}
				//Safezone
				if(Api.file.getConfig().getString("CombatTag.Safezone").equalsIgnoreCase("deny")){
					if(!WG.allowPVP(event.getTo())){
						event.setCancelled(true);
						player.sendMessage(Api.getLang("Safezone"));
						ItemStack item = new ItemStack(Material.CHORUS_FRUIT);
						player.getInventory().addItem(item);
						return;				
					}
					if(Fac.isInSafezone(player ,event.getTo())){ 
						event.setCancelled(true);
						player.sendMessage(Api.getLang("Safezone"));
						ItemStack item = new ItemStack(Material.CHORUS_FRUIT);
						player.getInventory().addItem(item);
						return;
					}
				}//Safezone end
				// Unlike the pearl branch, this only returns when the reset is enabled. With the
				// reset off, an allowed chorus teleport continues to the general Teleportation
				// check and can still be cancelled there.
				if(Api.file.getConfig().getString("TeleportItemResetTagTime").equalsIgnoreCase("true")){
					Api.tagtime.put(player, tagtimer); 
					return;
				} 
			}}//ChorusFruit
			//Note: TeleportItemResetTagTime & Safezone is available only for enderpearl and chorusfruit items.
			if(Api.file.getConfig().getString("CombatTag.Teleportation").equalsIgnoreCase("deny")){
				event.setCancelled(true);
				player.sendMessage(Api.getLang("Teleportation"));
			} else {
				return;
			}
		}
	}
}
