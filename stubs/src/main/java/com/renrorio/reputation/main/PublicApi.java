package com.renrorio.reputation.main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/** Stand-in for the Reputation plugin's API: a reputation a player name, 0 at first. */
public class PublicApi {
	static final Map<String, Integer> reputation = new HashMap<>();

	public static int getReputation(String name) {
		return reputation.getOrDefault(name, 0);
	}

	public static void MinusReputation(Player player, int amount) {
		reputation.put(player.getName(), getReputation(player.getName()) - amount);
	}
}
