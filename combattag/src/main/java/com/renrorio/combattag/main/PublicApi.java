/*
 * Exposes a player's kills, deaths and kill streak to other plugins, reading the same player data
 * paths as Api by player name.
 */
package com.renrorio.combattag.main;

import org.bukkit.entity.Player;

public class PublicApi {

	@SuppressWarnings("deprecation")
	public static int getKills(Player player) {
		// Reads "Players.<name>.Kills". A player who was renamed maps to a different entry.
		return Api.file.getplayerdata().getInt("Players." + player.getName() + ".Kills");
	}

	@SuppressWarnings("deprecation")
	public static int getDeaths(Player player) {
		return Api.file.getplayerdata().getInt("Players." + player.getName() + ".Deaths");
	}

	@SuppressWarnings("deprecation")
	public static int getKillstreak(Player player) {
		return Api.file.getplayerdata().getInt("Players." + player.getName() + ".KillStreak");
	}
}
