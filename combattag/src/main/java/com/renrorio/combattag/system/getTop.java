/*
 * Shows a player the ten highest saved values of one stat, then their own rank, which is counted
 * before the list loop removes entries. Each place is the largest value left in the map, found by
 * a full scan.
 */
package com.renrorio.combattag.system;

import com.renrorio.combattag.main.Api;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class getTop {

	static getTop instance = new getTop();

	public static getTop getInstance() {
		return instance;
	}

	public void setup(Player player, String type) {
		// target is the shared map itself, so these puts and the later removes change
		// Api.playertop.
		HashMap<String, Integer> target = Api.playertop;

		for (String playerName : Api.file.getplayerdata().getConfigurationSection("Players").getKeys(false)) {
			target.put(playerName, Api.file.getplayerdata().getInt("Players." + playerName + "." + type));
		}

		player.sendMessage(Api.color(Api.file.getLang().getString("TopList..Header").replace("%type%", type)));
		String nextTop = "";
		Integer nextstats = 0;
		String name = player.getName();
		int playerTop = 0;

		// Rank is one plus the number of other players with a higher value
		if (target.containsKey(name)) {
			playerTop++;
			int stats = target.get(name);
			for (String playerName : target.keySet()) {
				// Equal values are not counted, so tied players share a rank: values 9, 7, 7 give
				// both sevens rank 2.
				if (playerName.equalsIgnoreCase(name) || target.get(playerName) <= stats) {
					continue;
				}
				playerTop++;
			}
		}

		for (int i = 1; i < 11; i++) {
			for (String playerName : target.keySet()) {
				// Only values above zero can be picked; once none remain the line shows an empty
				// name and 0, and removing "" changes nothing.
				if (target.get(playerName) > nextstats) {
					nextTop = playerName;
					nextstats = target.get(playerName);
				}
			}
			player.sendMessage(
					Api.color(Api.file.getLang().getString("TopList..List").replace("%top%", Integer.toString(i))
							.replace("%player%", nextTop)
							.replace("%result%", Integer.toString(nextstats))));

			target.remove(nextTop);
			nextTop = "";
			nextstats = 0;
		}

		player.sendMessage(Api.color("&eYour rank: &b" + playerTop));
		player.sendMessage(Api.color(Api.file.getLang().getString("TopList..Footer").replace("%type%", type)));
	}
}
