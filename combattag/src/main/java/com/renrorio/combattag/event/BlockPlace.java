/*
 * Cancels a block placement by any player whose key is in the shared tagtime map, but only when
 * CombatTag.BlockPlace equals "deny" in any letter case; the player then gets the BlockPlace
 * language message.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {

    @EventHandler
    public void onplace(BlockPlaceEvent event) {
        Player p = event.getPlayer();
        if (tagtime.containsKey(p)) {
            // Any other value, such as "allow", lets the placement go through.
            if(file.getConfig().getString("CombatTag.BlockPlace").equalsIgnoreCase("deny")) {
                event.setCancelled(true);
                p.sendMessage(getLang("BlockPlace"));
            }
        }
    }

}
