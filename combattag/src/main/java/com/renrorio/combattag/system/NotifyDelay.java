package com.renrorio.combattag.system;

import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class NotifyDelay {

	static NotifyDelay instance = new NotifyDelay();

	public static NotifyDelay getInstance() {
		return instance;
	}

	/**
	 * Removes the player from pickupnotify three seconds later, so the PickupItem message can show
	 * again.
	 */
	public void setup(Player player) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				Api.pickupnotify.remove(player);
			}
		}, 60L);
	}
}
