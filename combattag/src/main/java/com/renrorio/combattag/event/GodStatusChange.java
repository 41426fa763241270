/*
 * Cancels a change to god mode made through Essentials for a player whose key is in tagtime when
 * CombatTag.GodMode equals "deny" in any letter case, and sends the GodMode message.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import com.earth2me.essentials.IUser;

import net.ess3.api.events.GodStatusChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class GodStatusChange implements Listener {

    @EventHandler
    public void onGod(GodStatusChangeEvent event) {
        IUser eplayer = event.getAffected();
        // The Essentials user is turned into the online Player by name, because the keys of
        // tagtime are Player objects.
        Player p = Bukkit.getPlayer(eplayer.getName());
        if (tagtime.containsKey(p)) {
            // The check acts only while god mode is off, so a change away from god mode is never
            // blocked.
            if(!event.getAffected().isGodModeEnabled()) {
                if (file.getConfig().getString("CombatTag.GodMode").equalsIgnoreCase("deny")) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("GodMode"));
                }
            }
        }
    }

}
