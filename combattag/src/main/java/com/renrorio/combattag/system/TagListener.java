/*
 * Tags a player as in combat and sets their countdown in Api.tagtime, which PlayerTag lowers each
 * second. Nothing happens in worlds listed under disabled-worlds, or when bypass is on and the
 * player holds the bypass permission. Only a player who is not yet tagged gets the Tag message and
 * loses flight, gliding, god mode, disguise, creative mode and invisibility, each only where its
 * CombatTag setting is "deny".
 */
package com.renrorio.combattag.system;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;
import com.renrorio.combattag.main.Api;

import me.libraryaddict.disguise.DisguiseAPI;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class TagListener {

	static TagListener instance = new TagListener();

	public static TagListener getInstance() {
		return instance;
	}

	/**
	 * Looked up once, when the static instance is created.
	 */
	Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");

	public void setup(Player player) {
		if (!Api.file.getConfig().getStringList("disabled-worlds").contains(player.getWorld().getName())) {

			Integer tagtimer = Api.file.getConfig().getInt("TagTimer");
			String permission = Api.file.getConfig().getString("Tag-BypassPermission");

			// Any Tag-Bypass value that contains "true" counts as enabled.
			if (Api.file.getConfig().getString("Tag-Bypass").contains("true") && player.hasPermission(permission)) {
				return;
			}
			if (!Api.tagtime.containsKey(player)) {
				player.sendMessage(Api.getLang("Tag"));

				if ((Api.file.getConfig().getString("CombatTag.Fly").equalsIgnoreCase("deny"))
						&& (player.getAllowFlight())) {
					player.setFlying(false);
					player.setAllowFlight(false);
				}

				if ((Api.file.getConfig().getString("CombatTag.Elytra").equalsIgnoreCase("deny"))
						&& (!Api.getserverversion().equalsIgnoreCase("v1_8_R3"))) {
					if (player.isGliding()) {
						player.setGliding(false);
					}
				}

				if (Api.file.getConfig().getString("CombatTag.GodMode").equalsIgnoreCase("deny")) {
					if (Api.isPluginLoaded("Essentials")) {
						User eplayer = ess.getUser(player);
						if (eplayer.isGodModeEnabled()) {
							eplayer.setGodModeEnabled(false);
						}
					}
				}

				if (Api.file.getConfig().getString("CombatTag.Disguise").equalsIgnoreCase("deny")) {
					if (Api.isPluginLoaded("LibsDisguises")) {
						if (DisguiseAPI.isDisguised(player)) {
							DisguiseAPI.undisguiseToAll(player);
						}
					}
				}

				if (Api.file.getConfig().getString("CombatTag.CreativeMode").equalsIgnoreCase("deny")) {
					if (player.getGameMode().equals(GameMode.CREATIVE)) {
						player.setGameMode(GameMode.SURVIVAL);
					}
				}

				if (Api.file.getConfig().getString("CombatTag.Invisibility").equalsIgnoreCase("deny")) {
					if (Api.isPluginLoaded("Essentials")) {
						User eplayer = ess.getUser(player);
						// Players vanished through Essentials keep their invisibility effect;
						// without Essentials the effect is removed whenever present.
						if (!eplayer.isVanished()) {
							if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
								player.removePotionEffect(PotionEffectType.INVISIBILITY);
							}
						}
					} else {
						if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
							player.removePotionEffect(PotionEffectType.INVISIBILITY);
						}
					}
				}
			}

			// Also runs for players already tagged, so a new hit resets the count: with TagTimer
			// 10, a player with 3 seconds left goes back to 10.
			Api.tagtime.put(player, tagtimer);
		}
	}
}
