/*
 * Cancels commands typed by a player whose key is in tagtime, but only while CombatTag.Commands
 * equals "deny". CommandListType chooses the mode: "whitelist" lets only the first words listed in
 * CombatTag.CommandList run, and "blacklist" blocks only those words. A blocked command gets the
 * CommandBlock message with %command% replaced by the first word, so "/home" gives "/home". If
 * CommandListType matches neither mode, every command runs.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.main.Api.file;
import static com.renrorio.combattag.main.Api.getLang;
import static com.renrorio.combattag.main.Api.tagtime;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreprocess implements Listener {

    @EventHandler
    public void oncmd(PlayerCommandPreprocessEvent event) {
        Player p = event.getPlayer();
        if(tagtime.containsKey(p)) {
            // arg is the first word including its slash, e.g. "/spawn home" gives "/spawn".
            // CommandList entries match it whatever its case, as the server's commands do.
            String[] split = event.getMessage().split(" ");
            String arg = split[0];
            if(file.getConfig().getString("CombatTag.Commands").equalsIgnoreCase("deny")) {
            if(file.getConfig().getString("CombatTag.CommandListType").equalsIgnoreCase("whitelist")) {
                // In whitelist mode a listed command returns early and runs, and every other
                // command falls through to the cancel.
                if(file.getConfig().getStringList("CombatTag.CommandList").stream().anyMatch(arg::equalsIgnoreCase)) {
                    return;
                }
                event.setCancelled(true);
                String lang = getLang("CommandBlock").replace("%command%", arg);
                p.sendMessage(lang);
            }
                if(file.getConfig().getString("CombatTag.CommandListType").equalsIgnoreCase("blacklist")) {
                // In blacklist mode the test is turned around, so an unlisted command returns
                // early and only a listed one is cancelled.
                if(!file.getConfig().getStringList("CombatTag.CommandList").stream().anyMatch(arg::equalsIgnoreCase)) {
                    return;
                }
                event.setCancelled(true);
                String lang = getLang("CommandBlock").replace("%command%", arg);
                p.sendMessage(lang);
            }

        }
    }
}
}
