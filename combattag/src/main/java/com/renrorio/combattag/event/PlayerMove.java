/*
 * Runs on every move and does two jobs. First, unless the player holds the configured bypass
 * permission, it strips Essentials god mode and flight inside WorldGuard regions that deny them.
 * Second, it keeps combat-tagged players out of regions where WorldGuard denies PvP and out of
 * faction safezones by cancelling the move, optionally pushing them back. The WorldGuard check
 * runs before the faction check, and each branch returns as soon as it blocks. Api.knockbacknotify
 * limits the Safezone message for each player and is shared with other code.
 */
package com.renrorio.combattag.event;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;
import com.renrorio.combattag.handler.Fac;
import com.renrorio.combattag.handler.worldguard.WG;
import com.renrorio.combattag.main.Api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener{
	/**
	 * Resolved once when the listener is created. The cast yields null if Essentials is absent,
	 * which is why getUser is only reached after the isPluginLoaded check.
	 */
	Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");	
	@EventHandler
	public void onMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		//Region DenyGod & DenyFly Checking
		String perm = Api.file.getConfig().getString("Region-BypassPermission");//region bypass perm check
		// Holders of the permission named by Region-BypassPermission skip both the god and the fly
		// checks.
		if(!player.hasPermission(perm)){
			//player does not have permission
			if(Api.file.getConfig().getString("Region-God").equalsIgnoreCase("true")){
				if(WG.denyGod(player.getLocation())){
					if(Api.isPluginLoaded("Essentials")){
						User eplayer = ess.getUser(player);
						// Only an enabled god mode is turned off, so the message is not repeated
						// on every later move.
						if(eplayer.isGodModeEnabled()){
							eplayer.setGodModeEnabled(false);
							player.sendMessage(Api.getLang("Region-God"));
						}
					}
				}
			}//God handler
			if(Api.file.getConfig().getString("Region-Fly").equalsIgnoreCase("true")){
				if(WG.denyFly(player.getLocation())){
					// Acting only while flight is still allowed means the strip and its message
					// happen once, not on every move inside the region.
					if(player.getAllowFlight()){
						player.setFlying(false);
						player.setAllowFlight(false);
						player.sendMessage(Api.getLang("Region-Fly"));
					}
				}
			}//Fly handler
		}//Region DenyGod & DenyFly Checking END
		
		
		//PVP Region CombatTagging .......

		if(Api.tagtime.containsKey(player)){
			// Safezone blocking only applies while the player is in tagtime and CombatTag.Safezone
			// is deny. Untagged players move freely.
			if(Api.file.getConfig().getString("CombatTag.Safezone").equalsIgnoreCase("deny")){
				if(!WG.allowPVP(event.getTo())){
					if(Api.file.getConfig().getString("Safezone-KnockBack").equalsIgnoreCase("true")){
						event.setCancelled(true);
						// knockbacknotify limits the Safezone message to once while the entry
						// exists. Every blocked move is still cancelled, and pushed back when it
						// changes the position (a turn in place has no direction to push).
						if(Api.knockbacknotify.containsKey(player)){
							if(!player.getLocation().toVector().equals(event.getTo().toVector())){
								// Push direction is from minus to. A step from x 10 to x 10.3
								// gives (-0.3, 0, 0), which normalizes to (-1, 0, 0). Y is then
								// replaced with 0.1, giving a one-block push backwards with a
								// slight lift.
								player.setVelocity(player.getLocation().toVector().subtract(event.getTo().toVector()).normalize().multiply(1).setY(0.1));
							}
							return;
						} else {
							Api.knockbacknotify.put(player, true);
							player.sendMessage(Api.getLang("Safezone"));
							if(!player.getLocation().toVector().equals(event.getTo().toVector())){
								player.setVelocity(player.getLocation().toVector().subtract(event.getTo().toVector()).normalize().multiply(1).setY(0.1));
							}
							return;
						}
					} else {
						// Without knockback, the cancelled move simply leaves the player at the
						// from location.
						event.setCancelled(true);
						if(Api.knockbacknotify.containsKey(player)){
							return;
						} else {
							Api.knockbacknotify.put(player, true);
							player.sendMessage(Api.getLang("Safezone"));
							return;
						}
					}
				}
				// Reached only when WorldGuard allows PvP at the destination. The same four
				// outcomes then repeat for faction safezones.
				if(Fac.isInSafezone(player ,event.getTo())){
					if(Api.file.getConfig().getString("Safezone-KnockBack").equalsIgnoreCase("true")){
						event.setCancelled(true);
						if(Api.knockbacknotify.containsKey(player)){
							if(!player.getLocation().toVector().equals(event.getTo().toVector())){
								player.setVelocity(player.getLocation().toVector().subtract(event.getTo().toVector()).normalize().multiply(1).setY(0.1));
							}
							return;
						} else {
							Api.knockbacknotify.put(player, true);
							player.sendMessage(Api.getLang("Safezone"));
							if(!player.getLocation().toVector().equals(event.getTo().toVector())){
								player.setVelocity(player.getLocation().toVector().subtract(event.getTo().toVector()).normalize().multiply(1).setY(0.1));
							}
							return;
						}
					} else {
						event.setCancelled(true);
						if(Api.knockbacknotify.containsKey(player)){
							return;
						} else {
							Api.knockbacknotify.put(player, true);
							player.sendMessage(Api.getLang("Safezone"));
							return;
						}
					}
				}
			}//Safezone end
		}//tagged player pvp zone handling end
		
	}
}
