/*
 * Cancels a change to fly mode made through Essentials for a player whose key is in tagtime when
 * CombatTag.Fly equals "deny" in any letter case, and sends the Fly message.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import com.earth2me.essentials.IUser;

import net.ess3.api.events.FlyStatusChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class FlyStatusChange implements Listener {

    @EventHandler
    public void onFly(FlyStatusChangeEvent event) {
        IUser eplayer = event.getAffected();
        // The event carries an Essentials user, so the online Player is looked up by name to match
        // the tagtime keys.
        Player p = Bukkit.getPlayer(eplayer.getName());
        if (tagtime.containsKey(p)) {
            // Only a change made while flight is not yet allowed is cancelled, so turning flight
            // off stays possible.
            if (!p.getAllowFlight()) {
                if (file.getConfig().getString("CombatTag.Fly").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("Fly"));
                }
            }
        }
    }

}
