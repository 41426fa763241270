package com.renrorio.combattag.main;

import org.bukkit.entity.Player;

/**
 * Stats are looked up by the player's current name, not UUID; a player with no stored entry reads
 * as 0.
 */
public class PublicApi {

	@SuppressWarnings("deprecation")
	public static int getKills(Player player) {
		int reputation = Api.file.getplayerdata().getInt("Players." + player.getName() + ".Kills");
		return reputation;
	}

	@SuppressWarnings("deprecation")
	public static int getDeaths(Player player) {
		int reputation = Api.file.getplayerdata().getInt("Players." + player.getName() + ".Deaths");
		return reputation;
	}

	@SuppressWarnings("deprecation")
	public static int getKillstreak(Player player) {
		int reputation = Api.file.getplayerdata().getInt("Players." + player.getName() + ".KillStreak");

		return reputation;
	}
}
