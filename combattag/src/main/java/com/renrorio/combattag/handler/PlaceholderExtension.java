/*
 * Supplies CombatTag placeholder values to PlaceholderAPI: each request maps an identifier to a
 * player's kill, death or killstreak count, read through PublicApi and returned as text.
 */
package com.renrorio.combattag.handler;

import com.renrorio.combattag.main.Main;
import com.renrorio.combattag.main.PublicApi;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class PlaceholderExtension extends EZPlaceholderHook {
 
	private Main myPlugin;
 
    /**
     * Registers the "CombatTag" placeholder identifier with PlaceholderAPI.
     *
     * @param myPlugin
     *        The instance of our plugin.
     */
    public PlaceholderExtension(Main myPlugin) {
        super(myPlugin, "CombatTag");
        this.myPlugin = myPlugin;
    }
 
    @Override
    public String onPlaceholderRequest(Player player, String identifier) {
 
        // A request without a player yields an empty string rather than a stat lookup.
        if(player == null){
            return "";
        }
        
        if(identifier.equals("combattag_kills")){
            return String.valueOf(PublicApi.getKills(player));
        }
 
        if(identifier.equals("combattag_deaths")){
            return String.valueOf(PublicApi.getDeaths(player));
        }
 
        if(identifier.equals("combattag_killstreak")){
            return String.valueOf(PublicApi.getKillstreak(player));
        }
        
        // Unrecognised identifiers give null, which leaves the placeholder unhandled by this hook.
        return null;
    }
}
