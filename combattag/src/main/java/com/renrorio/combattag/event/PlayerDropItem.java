/*
 * Cancels an item drop by a player whose key is in tagtime when CombatTag.DropItem equals "deny"
 * in any letter case, and sends the DropItem language message.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItem implements Listener {

    @EventHandler
    public void onItemDrop(PlayerDropItemEvent event) {
        Player p = event.getPlayer();
        if(tagtime.containsKey(p)) {
            // Any other value lets the drop go through, and the item stays with the player when
            // the drop is cancelled.
            if(file.getConfig().getString("CombatTag.DropItem").equalsIgnoreCase("deny")) {
                event.setCancelled(true);
                p.sendMessage(getLang("DropItem"));
            }
        }
    }

}
