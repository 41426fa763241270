/*
 * Cancels a disguise aimed at a player whose key is in tagtime when CombatTag.Disguise equals
 * "deny" in any letter case, and sends that player the Disguise language message.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import me.libraryaddict.disguise.events.DisguiseEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DisguiseE implements Listener {


    @EventHandler
    public void onDisguise(DisguiseEvent event) {
        // A disguise can target any entity, so only players are checked and other entities are
        // ignored.
        if (event.getEntity() instanceof Player) {
            Player p = (Player) event.getEntity();
            if(tagtime.containsKey(p)) {
                if(file.getConfig().getString("CombatTag.Disguise").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("Disguise"));
                }
            }
        }
    }

}
