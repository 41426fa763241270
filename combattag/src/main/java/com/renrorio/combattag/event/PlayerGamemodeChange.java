/*
 * Stops a player whose key is in tagtime from switching to creative or spectator mode while
 * CombatTag.GamemodeChange equals "deny" in any letter case. A switch to survival or adventure is
 * never blocked, and both denied modes send the same GamemodeChange message.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

public class PlayerGamemodeChange implements Listener {

    @EventHandler
    public void onGamemodechange(PlayerGameModeChangeEvent event) {
        Player p = event.getPlayer();
        if(tagtime.containsKey(p)) {
            if(file.getConfig().getString("CombatTag.GamemodeChange").equalsIgnoreCase("deny")) {
            if(event.getNewGameMode().equals(GameMode.CREATIVE)) {
                event.setCancelled(true);
                p.sendMessage(getLang("GamemodeChange"));
            }
                // These are two separate if statements, but a new mode can match only one of them,
                // so at most one message is sent.
                if(event.getNewGameMode().equals(GameMode.SPECTATOR)) {
                    event.setCancelled(true);
                    p.sendMessage(getLang("GamemodeChange"));
                }
            }
        }
    }
}
