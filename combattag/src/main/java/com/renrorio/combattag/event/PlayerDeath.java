/*
 * Handles a player's death in four independent stages, each switched on by a config string equal
 * to "true": a forced respawn through a handler picked by server version, a chance-based head
 * drop, a delayed combat untag, and kill, death and streak counting in the player data file. The
 * untag task is scheduled before the stats stage, so a region denial there cancels only the stats.
 * Stats count only while the victim is still tagged, which holds because the untag runs ten ticks
 * later.
 */
package com.renrorio.combattag.event;

import com.renrorio.combattag.handler.version.V1_10;
import com.renrorio.combattag.handler.version.V1_11;
import com.renrorio.combattag.handler.version.V1_12;
import com.renrorio.combattag.handler.version.V1_13R1;
import com.renrorio.combattag.handler.version.V1_13R2;
import com.renrorio.combattag.handler.version.V1_8;
import com.renrorio.combattag.handler.version.V1_9;
import com.renrorio.combattag.handler.worldguard.WG;
import com.renrorio.combattag.main.Api;
import com.renrorio.combattag.main.Main;
import com.renrorio.combattag.system.KillStreakCheck;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerDeath implements Listener {

	/**
	 * One generator shared by every death, used only for the head-drop roll.
	 */
	Random random = new Random();

	@EventHandler
	public void ondeath(PlayerDeathEvent event) {

		// Only the exact lowercase string "true" enables a feature; "TRUE" or "yes" leaves it off.
		if (Api.file.getConfig().getString("AutoRespawn").equals("true")) {

			if (event.getEntity() instanceof Player) {

				Player player = event.getEntity();

				String perm = Api.file.getConfig().getString("AutoRespawnPermission");

				if (player.hasPermission(perm)) {

					// 1_8 //
					if (Api.getserverversion().equalsIgnoreCase("v1_8_R3")) {
						// Each branch matches one exact server version string, so on any unlisted
						// version no respawn call is made.
						V1_8.getInstance().respawn(event.getEntity());
					}

					// 1_9 //
					if (Api.getserverversion().equalsIgnoreCase("v1_9_R2")) {
						V1_9.getInstance().respawn(event.getEntity());
					}

					// 1_10 //
					if (Api.getserverversion().equalsIgnoreCase("v1_10_R1")) {
						V1_10.getInstance().respawn(event.getEntity());
					}

					// 1_11 //
					if (Api.getserverversion().equalsIgnoreCase("v1_11_R1")) {
						V1_11.getInstance().respawn(event.getEntity());
					}

					// 1_12 //
					if (Api.getserverversion().equalsIgnoreCase("v1_12_R1")) {
						V1_12.getInstance().respawn(event.getEntity());
					}

					// 1_13_R1
					if (Api.getserverversion().equalsIgnoreCase("v1_13_R1")) {
						V1_13R1.getInstance().respawn(event.getEntity());
					}
					// 1_13_R2
					if (Api.getserverversion().equalsIgnoreCase("v1_13_R2")) {
						V1_13R2.getInstance().respawn(event.getEntity());
					}

					// Sent whenever the permission check passes, even when no version branch above
					// matched.
					player.sendMessage(Api.getLang("AutoRespawn"));
				}
			}
		}

		if (Api.file.getConfig().getString("DeathDropHead").equals("true")) {

			if (event.getEntity() instanceof Player) {

				float randomFloat = random.nextFloat();
				
				int chance = Api.file.getConfig().getInt("DeathDropHeadChance");
				// The config value is a whole percentage: 25 gives 0.25, and since nextFloat
				// returns a value in [0, 1), a setting of 100 or more always drops the head.
				float dropChance = chance/100f;

				if (randomFloat <= dropChance) {

					ItemStack item = new ItemStack(Material.SKULL_ITEM, 1);
					item.setDurability((short) 3); // Player head.

					Player player = event.getEntity();

					SkullMeta meta = (SkullMeta) item.getItemMeta();
					meta.setOwner(player.getName()); // Head of the dead player.
					item.setItemMeta(meta); // Save all information to the item.

					event.getDrops().add(item);
				}
			}
		}

		// Untag the player shortly after death
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			public void run() {
				// Runs on the main thread ten server ticks after death, so the kill-stats code
				// below still finds the victim in the tag map.
				Player player = event.getEntity();
				if (Api.tagtime.containsKey(player)) {
					if (Api.file.getConfig().getString("Untagondeath").equals("true")) {
						Api.tagtime.remove(player);
						player.sendMessage(Api.getLang("Untag"));
					}
				}
			}
		}, 10L);

		// KILLSTATS
		if (Api.file.getConfig().getString("KillstatsSystem").equals("true")) {
			if (event.getEntity() instanceof Player) {

				final Player player = event.getEntity();

				if (Api.file.getConfig().getString("Region-KillStats").equalsIgnoreCase("true")) {
					if (WG.denyKillStats(player.getLocation())) {
						// Returning here ends the handler, but the untag task is already scheduled
						// and still runs.
						return;
					}
				}

				List<String> disabledWorlds = Api.file.getConfig().getStringList("Killstats.Disabled-World");
				if (!disabledWorlds.contains(player.getWorld().getName())) {
					if (Api.tagtime.containsKey(player)) {
						// Only a direct hit from a player counts; any other last damage cause
						// records no stats.
						if (player.getLastDamageCause() instanceof EntityDamageByEntityEvent) {
							EntityDamageByEntityEvent e = (EntityDamageByEntityEvent) player.getLastDamageCause();
							if (e.getDamager() instanceof Player) {

								Player killer = (Player) e.getDamager();

								// Missing paths read as 0, so a first kill stores 1; a killer at 4
								// kills and a streak of 2 becomes 5 and 3.
								int nkill = Api.file.getplayerdata().getInt("Players." + killer.getName() + ".Kills");
								int ndeath = Api.file.getplayerdata()
										.getInt("Players." + player.getName() + ".Deaths");
								int nkillstreak = Api.file.getplayerdata()
										.getInt("Players." + killer.getName() + ".KillStreak");

								Api.file.getplayerdata().set("Players." + killer.getName() + ".Kills", nkill + 1);
								Api.file.getplayerdata().set("Players." + killer.getName() + ".KillStreak",
										nkillstreak + 1);
								Api.file.getplayerdata().set("Players." + player.getName() + ".Deaths", ndeath + 1);

								// Saved once after all three updates, and the streak check after
								// this line sees the new streak.
								Api.file.saveplayerdata();

								// KillStreak
								KillStreakCheck.getInstance().setup(killer);
							}
						}
					}
				}

			}
		}
	}
}
