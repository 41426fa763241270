/*
 * Runs the configured reward commands as console when a player's saved KillStreak count equals one
 * of the KillStreakReward keys.
 */
package com.renrorio.combattag.system;

import com.renrorio.combattag.main.Api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class KillStreakCheck {

	static KillStreakCheck instance = new KillStreakCheck();

	public static KillStreakCheck getInstance() {
		return instance;
	}

	public void setup(Player player) {
		for (String key : Api.file.getConfig().getConfigurationSection("KillStreakReward").getKeys(false)) {
			// Keys must be integer strings; any other key makes parseInt throw.
			int reward = Integer.parseInt(key);
			if (reward == Api.file.getplayerdata().getInt("Players." + player.getName() + ".KillStreak")) {
				for (String line : Api.file.getConfig().getStringList("KillStreakReward." + key + ".Command")) {
					// With key "5", %killstreak% becomes 5 and %player% becomes the player's name
					// before the line is dispatched.
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.replace("%player%", player.getName()).replace("%killstreak%", key));
				}
			}
		}
	}
}
