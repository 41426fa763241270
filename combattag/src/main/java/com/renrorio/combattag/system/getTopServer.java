/*
 * Sends any command sender the ten highest saved values of one stat, picking each place by
 * scanning the loaded map for its largest value and removing that entry.
 */
package com.renrorio.combattag.system;

import com.renrorio.combattag.main.Api;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

public class getTopServer {

	static getTopServer instance = new getTopServer();

	public static getTopServer getInstance() {
		return instance;
	}

	public void setup(CommandSender sender, String type) {

		// This is the shared Api.playertop map, so the loaded entries and removals land in it.
		HashMap<String, Integer> target = Api.playertop;

		for (String playerName : Api.file.getplayerdata().getConfigurationSection("Players").getKeys(false)) {
			target.put(playerName, Api.file.getplayerdata().getInt("Players." + playerName + "." + type));
		}

		sender.sendMessage(Api.color(Api.file.getLang().getString("TopList..Header").replace("%type%", type)));
		String nextTop = "";
		Integer nextstats = 0;

		for (int i = 1; i < 11; i++) {
			for (String playerName : target.keySet()) {
				// The strict comparison keeps the first scanned of tied players; values of zero or
				// less never fill a place, which leaves an empty name and 0.
				if (target.get(playerName) > nextstats) {
					nextTop = playerName;
					nextstats = target.get(playerName);
				}
			}
			sender.sendMessage(
					Api.color(Api.file.getLang().getString("TopList..List").replace("%top%", Integer.toString(i))
							.replace("%player%", nextTop)
							.replace("%result%", Integer.toString(nextstats))));
			target.remove(nextTop);
			nextTop = "";
			nextstats = 0;
		}
		sender.sendMessage(Api.color(Api.file.getLang().getString("TopList..Footer").replace("%type%", type)));
	}
}
