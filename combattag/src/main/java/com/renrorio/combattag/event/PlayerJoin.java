/*
 * Handles a player's join in four steps: create zeroed kill stats, punish a combat log, drop a
 * leftover tag, and check for updates. Kill stats are only created when KillstatsSystem is on.
 * Players flagged under CombatLog get each punishment enabled in config, in order: instant kill,
 * EXP clear, console commands, money (when Vault is loaded) and reputation (when Reputation is
 * loaded). The flag is then cleared. The CombatLog flag and Api.tagtime are shared with the quit
 * and kick listeners, which write the flag that is read here.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.handler.Eco;
import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;
import com.renrorio.combattag.main.Updater;
import com.renrorio.reputation.main.PublicApi;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	
	/**
	 * Names of the punishments applied during one join. Because it is a field shared by every
	 * call, it is cleared at the end of each punishment pass so one player's list does not carry
	 * into the next player's message.
	 */
	ArrayList punish = new ArrayList();
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		//killstatssystem
		if(Api.file.getConfig().getString("KillstatsSystem").equals("true")){
			// Counters are only written when the player has no entry yet, so a rejoin never resets
			// kills, streak or deaths.
			if(!Api.file.getplayerdata().isSet("Players." + player.getName())){
				Api.file.getplayerdata().set("Players." + player.getName() + ".Kills", 0);
				Api.file.getplayerdata().set("Players." + player.getName() + ".KillStreak", 0);
				Api.file.getplayerdata().set("Players." + player.getName() + ".Deaths", 0);
				Api.file.saveplayerdata();
			}
		}
		//combatlog
		if(Api.file.getdata().isSet("CombatLog." + player.getName()) && Api.file.getConfig().getString("PunishmentSystem").equals("true")){

			if(Api.file.getConfig().getString("Punishments.InstantKill").equals("true")){
				player.setHealth(0d);
				punish.add("instantkill");
			}
			if(Api.file.getConfig().getString("Punishments.EXPClear").equals("true")){
				player.setExp(0f);
				punish.add("expclear");
			}
			if(Api.file.getConfig().getString("Punishments.Command").equals("true")){
				// Each configured line runs as the console with %player% replaced, so a line like
				// "kill %player%" becomes "kill Steve" for a player named Steve.
				for(String line : Api.file.getConfig().getStringList("CommandList")){
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.replace("%player%", player.getName()));
				}
				punish.add("command");
			}
			// Zero or a negative value disables this punishment. With 50 configured and Vault
			// loaded, 50 is withdrawn through the economy handler.
			if(Api.file.getConfig().getInt("Punishments.MoneyDeduct") > 0){
				if(Api.isPluginLoaded("Vault")){
				int money = Api.file.getConfig().getInt("Punishments.MoneyDeduct");
				Eco.econ.withdrawPlayer(player, money);
				punish.add("money");
				}
			}
			if(Api.file.getConfig().getInt("Punishments.Reputation") > 0){
				if(Api.isPluginLoaded("Reputation")){
				int rep = Api.file.getConfig().getInt("Punishments.Reputation");
				PublicApi.MinusReputation(player, rep);
				punish.add("reputation");
				}
			}
			player.sendMessage(Api.getLang("Combatlog"));
			// The list's toString gives a bracketed, comma-separated form such as [instantkill,
			// money], which replaces %punishment% in the language text.
			String punishmsg = punish.toString();
			String msg = Api.getLang("PunishNotify").replace("%punishment%", punishmsg);
			player.sendMessage(msg);
			// Setting the path to null removes the flag, and saving persists the removal, so each
			// combat log is punished once.
			Api.file.getdata().set("CombatLog." + player.getName(), null);
			Api.file.savedata();
			punish.clear();
		}
		// Any tag still held for this player is dropped, so the session starts untagged.
		if(Api.tagtime.containsKey(player)){
			Api.tagtime.remove(player);
			player.sendMessage(Api.getLang("Untag"));
		}
		if(Api.file.getConfig().getString("UpdateChecker").equals("true")){
			if(player.hasPermission("combattag.admin") || player.isOp()){

				// The check runs off the main thread 20 ticks after joining. Any exception only
				// produces a chat message to the admin.
				Main.plugin.getServer().getScheduler().runTaskLaterAsynchronously(Main.plugin, () -> {

						Updater updater = new Updater(Main.plugin, 65812);
				        try {
				       	 if(updater.checkForUpdates()){
				       		 player.sendMessage(Api.PluginPrefix() + Api.color("&aNew updates available. Download at https://www.spigotmc.org/resources/combattag.65812/"));
				        }
				        } catch (Exception e) {
				       	 player.sendMessage(Api.color("Could not check for update!"));
				        }					
				}, 20L);
			}}
		
		
	}
}
