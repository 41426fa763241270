/*
 * Cancels taking a crafting result for a player whose key is in tagtime, but only when
 * CombatTag.Craft equals "deny" in any letter case, and sends the Craft language message.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftItem implements Listener {

    @EventHandler
    public void oncraft(CraftItemEvent event) {
        Player p = (Player) event.getWhoClicked();
        if (tagtime.containsKey(p)) {
            // InventoryOpen reads the same key, so one setting governs both crafting and opening a
            // workbench.
            if(file.getConfig().getString("CombatTag.Craft").equalsIgnoreCase("deny")) {
                event.setCancelled(true);
                p.sendMessage(getLang("Craft"));
            }
        }
    }

}
