/*
 * Blocks opening some kinds of inventory for a player whose key is in tagtime. The inventory type
 * picks one config key and the matching language key. Chests, dispensers, droppers, ender chests,
 * hoppers and shulker boxes share Storage, and workbench and CRAFTING share Craft. Furnace,
 * enchanting, anvil and brewing each have their own key. A branch cancels only when its setting
 * equals "deny" in any letter case, and types not listed, such as a beacon, open freely.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryOpen implements Listener {

    @EventHandler
    public void oninvopen(InventoryOpenEvent event) {
        // The opener is a HumanEntity that need not be a Player, so such viewers are dropped
        // before the cast.
        if(!(event.getPlayer() instanceof Player)) {
            return;
        }
        Player p = (Player) event.getPlayer();
        if(tagtime.containsKey(p)) {
            // The branches form an else-if chain, so a type matches at most one branch and at most
            // one message is sent.
            if(event.getInventory().getType().equals(InventoryType.CHEST)|| event.getInventory().getType().equals(InventoryType.DISPENSER)
                    || event.getInventory().getType().equals(InventoryType.DROPPER) || event.getInventory().getType().equals(InventoryType.ENDER_CHEST)
                    || event.getInventory().getType().equals(InventoryType.HOPPER) || event.getInventory().getType().equals(InventoryType.SHULKER_BOX)) {
                    if(file.getConfig().getString("CombatTag.Storage").equalsIgnoreCase("deny")) {
                        event.setCancelled(true);
                        p.sendMessage(getLang("Storage"));
                    }
            } else if(event.getInventory().getType().equals(InventoryType.WORKBENCH) || event.getInventory().getType().equals(InventoryType.CRAFTING)) {
                // CraftItem reads the same Craft key, so denying it blocks both opening a
                // workbench and taking a crafted result.
                if(file.getConfig().getString("CombatTag.Craft").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("Craft"));
                }
            } else if(event.getInventory().getType().equals(InventoryType.FURNACE)) {
                if(file.getConfig().getString("CombatTag.Furnace").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("Furnace"));
                }
            } else if(event.getInventory().getType().equals(InventoryType.ENCHANTING)) {
                if(file.getConfig().getString("CombatTag.Enchant").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("Enchant"));
                }
            } else if(event.getInventory().getType().equals(InventoryType.ANVIL)) {
                if(file.getConfig().getString("CombatTag.Anvil").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("Anvil"));
                }
            } else if(event.getInventory().getType().equals(InventoryType.BREWING)) {
                if(file.getConfig().getString("CombatTag.Brewing").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("Brewing"));
                }
            }
        }
    }

}
