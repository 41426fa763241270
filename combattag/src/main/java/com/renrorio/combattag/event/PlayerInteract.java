/*
 * Cancels right-click uses of an ender pearl or chorus fruit by combat-tagged players, meaning
 * players who are a key in the shared tagtime map. Each item has its own config switch and lang
 * message. When the switch reads deny, the event is cancelled and the player is told why.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.getserverversion;
import static com.renrorio.combattag.main.Api.tagtime;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {

    /**
     * MONITOR with ignoreCancelled skips interactions another plugin already cancelled, so no
     * second message is sent.
     */
    @EventHandler (priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void oninteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        // Untagged players leave here, so no config is read for them.
        if(!tagtime.containsKey(p)) {
            return;
        }
        if(p.getItemInHand().getType().equals(Material.ENDER_PEARL)) {
        // Only right clicks are handled, since those throw the pearl. Left clicks pass.
        if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
            // Any value other than deny, in any case, lets the pearl be thrown.
            if(file.getConfig().getString("CombatTag.EnderPearl").equalsIgnoreCase("deny")) {
                event.setCancelled(true);
                p.sendMessage(getLang("EnderPearl"));
            }
        }
        }
        // chorus fruit doesn't exist on 1.8
        if(!getserverversion().equalsIgnoreCase("v1_8_R3")) {
            // This check runs after the pearl check, not instead of it, but one held item can
            // match only one of them.
            if (p.getItemInHand().getType().equals(Material.CHORUS_FRUIT)) {
                if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
                    if (file.getConfig().getString("CombatTag.ChorusFruit").equalsIgnoreCase("deny")) {
                        event.setCancelled(true);
                        p.sendMessage(getLang("ChorusFruit"));
                    }
                }
            }
        }
    }

}
