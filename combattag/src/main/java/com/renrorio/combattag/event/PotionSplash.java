/*
 * Handles each effect of a splashed potion. Effects listed in PotionSplashTag and thrown by a
 * player tag the thrower and every other player hit, provided PvP is allowed where the potion
 * landed; otherwise the whole splash is cancelled. Separately, invisibility splashes are cancelled
 * as soon as any affected player is tagged.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.handler.Fac;
import com.renrorio.combattag.handler.worldguard.WG;
import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.system.TagListener;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionSplash implements Listener{
	
	@EventHandler
	public void onpotionsplash(PotionSplashEvent event){
		//PotionAttacker
		for(PotionEffect potion : event.getPotion().getEffects()){
		// Matched against PotionEffectType names as exact, case-sensitive strings from the list.
		if(Api.file.getConfig().getStringList("PotionSplashTag").contains(potion.getType().getName())){
			if(event.getEntity().getShooter() instanceof Player){
				Player attacker = (Player) event.getEntity().getShooter();
				for(LivingEntity entity : event.getAffectedEntities()){
					if(entity instanceof Player){
						Player victim = (Player) entity;
						// Reference comparison leaves the thrower out, so hitting yourself neither
						// tags nor cancels.
						if(victim != attacker){
							// Both checks use the potion's own location, so every affected player
							// gets the same outcome; the faction check is made for the attacker.
							if(WG.allowPVP(event.getPotion().getLocation()) && !Fac.isInSafezone(attacker, event.getPotion().getLocation())){
								//pvp is allowed
								TagListener.getInstance().setup(attacker);
								TagListener.getInstance().setup(victim);
								//both attacker and the victim will be tagged.
							} else {
								//pvp is not allowed
								event.setCancelled(true);
							}
						}
					}
				}
			}
		}
		if(potion.getType().equals(PotionEffectType.INVISIBILITY) && Api.file.getConfig().getString("CombatTag.Invisibility").equalsIgnoreCase("deny")){
			for(LivingEntity entity : event.getAffectedEntities()){
				if(entity instanceof Player){
					Player player = (Player) entity;
					if(Api.tagtime.containsKey(player)){
						event.setCancelled(true);
						player.sendMessage(Api.getLang("Invisibility"));
						// The return also ends the loop over any remaining effects. Tags already
						// applied for earlier listed effects stay in place.
						return;
					}
				}
			}
		}
		}//forloop
	}
}
