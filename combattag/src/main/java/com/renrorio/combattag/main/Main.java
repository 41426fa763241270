/*
 * Acts as the Bukkit entry point that wires the plugin together. In onLoad, the three custom
 * WorldGuard flags are registered if WorldGuard exists. onEnable then stores the instance, loads
 * the config files, registers the commands and sets up each integration handler. After that it may
 * hook PlaceholderAPI, registers the listeners and can schedule an update check. Other classes
 * reach config and state through Api and the static instance set here.
 */
package com.renrorio.combattag.main;

import com.renrorio.combattag.commands.ct;
import com.renrorio.combattag.commands.ks;
import com.renrorio.combattag.event.BlockBreak;
import com.renrorio.combattag.event.BlockPlace;
import com.renrorio.combattag.event.CraftItem;
import com.renrorio.combattag.event.DisguiseE;
import com.renrorio.combattag.event.EntityDamage;
import com.renrorio.combattag.event.EntityToggleGlide;
import com.renrorio.combattag.event.FlyStatusChange;
import com.renrorio.combattag.event.GodStatusChange;
import com.renrorio.combattag.event.InventoryOpen;
import com.renrorio.combattag.event.PlayerCommandPreprocess;
import com.renrorio.combattag.event.PlayerDeath;
import com.renrorio.combattag.event.PlayerDropItem;
import com.renrorio.combattag.event.PlayerGamemodeChange;
import com.renrorio.combattag.event.PlayerInteract;
import com.renrorio.combattag.event.PlayerJoin;
import com.renrorio.combattag.event.PlayerKick;
import com.renrorio.combattag.event.PlayerMove;
import com.renrorio.combattag.event.PlayerPickUpItem;
import com.renrorio.combattag.event.PlayerQuit;
import com.renrorio.combattag.event.PlayerTeleport;
import com.renrorio.combattag.event.PlayerToggleFlight;
import com.renrorio.combattag.event.PotionSplash;
import com.renrorio.combattag.handler.Disguise;
import com.renrorio.combattag.handler.Eco;
import com.renrorio.combattag.handler.Ess;
import com.renrorio.combattag.handler.Fac;
import com.renrorio.combattag.handler.Placeholder;
import com.renrorio.combattag.handler.PlaceholderExtension;
import com.renrorio.combattag.handler.Rep;
import com.renrorio.combattag.handler.WE;
import com.renrorio.combattag.handler.worldguard.FlyFlag;
import com.renrorio.combattag.handler.worldguard.GodFlag;
import com.renrorio.combattag.handler.worldguard.KillStatFlag;
import com.renrorio.combattag.handler.worldguard.WG;
import com.renrorio.combattag.system.PlayerTag;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;

	
	 /**
	  * Runs before onEnable, when WorldGuard's flag registry still accepts new flags. The instance
	  * field is not yet set at this point.
	  */
	 public void onLoad(){
			if (Api.isPluginLoaded("WorldGuard")) {
				GodFlag.getInstance().setup();	
				FlyFlag.getInstance().setup();	
				KillStatFlag.getInstance().setup();	
			}
	 }
	 
	 @SuppressWarnings("deprecation")
	public void onEnable() {
		// Must come first, since getInstance returns this field and is used by
		// Api.getserverversion and the handlers.
		plugin = this;
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eEnabling"));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eEnabled"));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eServer Version: " + Bukkit.getBukkitVersion()));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eMainAuthor: ExampleDev"));
		// Loads the config files before anything reads config, language or player data, such as
		// the UpdateChecker check below.
		Api.file.setup(this); //setup config files
		registerCommands(); // register commands
		
		// The handlers are set up before registerEvents, so each one is prepared before any
		// listener can fire.
		Ess.getInstance().setup();
		Disguise.getInstance().setup();
		PlayerTag.getInstance().setup();
		WE.getInstance().setup();
		WG.getInstance().setup();
		Fac.getInstance().setup();
		Eco.getInstance().setup();
		Rep.getInstance().setup();
		Placeholder.getInstance().setup();
		
		if (Api.isPluginLoaded("PlaceholderAPI")) {
			new PlaceholderExtension(this).hook();
		}
		
		registerEvents(); // register events

		// The setting is compared as the text "true". A missing key makes getString return null,
		// and the equals call then throws.
		if (Api.file.getConfig().getString("UpdateChecker").equals("true")) {
			// The check runs off the main thread 20 ticks later, about one second at normal tick
			// rate. Any exception is caught and only logged, so a failed check never stops the
			// plugin.
			plugin.getServer().getScheduler().runTaskLaterAsynchronously(plugin, () -> {
				Updater updater = new Updater(plugin, 65812);

				try {
					if (updater.checkForUpdates()) {
						Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + "§aNew update available. Download at https://www.spigotmc.org/resources/combattag.65812/");
					}
				} catch (Exception e) {
					Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + "§cCould not check for update!");
					e.printStackTrace();
				}
			}, 20L);
		}
		
	}

	public static Main getInstance() {
		return plugin;
	}

	private void registerCommands() {
		// Both commands must be declared in plugin.yml, or getCommand returns null here.
		this.getCommand("ct").setExecutor(new ct());
		this.getCommand("ks").setExecutor(new ks());
	}

	private void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new EntityDamage(), this);
		// The glide listener is skipped on v1_8_R3, because that server version has no glide event
		// class to bind to.
		if(!Api.getserverversion().equalsIgnoreCase("v1_8_R3")) {
		pm.registerEvents(new EntityToggleGlide(), this);
		}
		pm.registerEvents(new PlayerDeath(), this);
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerQuit(), this);
		pm.registerEvents(new PlayerKick(), this);
		pm.registerEvents(new PlayerMove(), this);
		pm.registerEvents(new PlayerTeleport(), this);
		pm.registerEvents(new PlayerDropItem(), this);
		pm.registerEvents(new PlayerPickUpItem(), this);
		pm.registerEvents(new PlayerGamemodeChange(), this);
		pm.registerEvents(new BlockBreak(), this);
		pm.registerEvents(new BlockPlace(), this);
		pm.registerEvents(new InventoryOpen(), this);
		pm.registerEvents(new PlayerToggleFlight(), this);
		pm.registerEvents(new PotionSplash(), this);
		pm.registerEvents(new CraftItem(), this);
		pm.registerEvents(new PlayerCommandPreprocess(), this);
		pm.registerEvents(new PlayerInteract(), this);
		
		// These listeners depend on other plugins' events, so they are registered only when
		// LibsDisguises or Essentials is present.
		if (Api.isPluginLoaded("LibsDisguises")) {
			pm.registerEvents(new DisguiseE(), this);
		}
		
		if (Api.isPluginLoaded("Essentials")) {
			pm.registerEvents(new GodStatusChange(), this);
			pm.registerEvents(new FlyStatusChange(), this);
		}
		
	}
}
