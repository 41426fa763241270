/*
 * Expires combat tags over time: setup empties Api.tagtime and schedules a sync task every 20
 * ticks that lowers each stored seconds count by one, removing the player and sending the Untag
 * message when the count runs out.
 */
package com.renrorio.combattag.system;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerTag {

	static PlayerTag instance = new PlayerTag();

	public static PlayerTag getInstance() {
		return instance;
	}

	public void setup() {

		// Any tags still held when setup runs are dropped along with their timers.
		Api.tagtime.clear();

		// Counts every tag timer down once per second
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				for (Player player : Api.tagtime.keySet()) {
					Integer time = Api.tagtime.get(player);
					int left = time - 1;
					// A player with 1 second left drops to 0 here and is untagged.
					if (left <= 0) {
						Api.tagtime.remove(player);
						player.sendMessage(Api.getLang("Untag"));
						return;
					}
					Api.tagtime.put(player, left);
				}
			}
		}, 0L, 20L);
	}
}
