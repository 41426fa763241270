package org.bukkit.craftbukkit;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MFlag;
import com.massivecraft.massivecore.ps.PS;
import com.renrorio.reputation.main.PublicApi;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import me.clip.placeholderapi.PlaceholderAPIPlugin;
import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.events.DisguiseEvent;
import net.ess3.api.events.FlyStatusChangeEvent;
import net.ess3.api.events.GodStatusChangeEvent;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The stand-in server's start and console. Arguments: a server version (v1_12_R1 when none is
 * given) and the names of the stand-in plugins to load. The server runs in the current folder,
 * loading plugins/*.jar; each line on standard input is run at the console, and the server stops
 * when the input ends. A line is one of the verbs below, for what a connected client would do, or
 * else a console command.
 */
public class Console {
	private static final String END = new String("end of input");
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		List<String> standins = new ArrayList<>(Arrays.asList(args));
		String version = !standins.isEmpty() && standins.get(0).startsWith("v1_") ? standins.remove(0) : "v1_12_R1";
		Console console = new Console(Server.start(new File("."), version, standins));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (line == END) {
					System.exit(0);
				}
				console.run(line);
			}
			console.server.getScheduler().tick();
			Thread.sleep(50);
		}
	}

	/** Runs one console line: a verb, or else a console command. */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "":
				return;
			case "join":
				join(words[1], words.length > 2 ? words[2] : "world");
				return;
			case "quit":
				quit(player(words[1]));
				return;
			case "kick":
				if (fire(new PlayerKickEvent(player(words[1]), rest(words, 2)))) {
					quit(player(words[1]));
				}
				return;
			case "op":
				server.getOperators().add(words[1]);
				return;
			case "grant":
				server.getPermissions(words[1]).put(words[2], words.length < 4 || Boolean.parseBoolean(words[3]));
				return;
			case "respawn":
				player(words[1]).respawn();
				return;
			case "command":
				if (fire(new PlayerCommandPreprocessEvent(player(words[1]), rest(words, 2)))) {
					server.dispatchCommand(player(words[1]), rest(words, 2).substring(1));
				}
				return;
			case "hit":
				damage(living(words[1], words[2]), words);
				return;
			case "shoot":
				EntityType type = words.length > 3 && words[3].equals("pearl") ? EntityType.ENDER_PEARL : EntityType.ARROW;
				LivingEntity shooter = living(words[1], words[2]);
				damage(new Projectile(type, shooter, shooter.getLocation()), words);
				return;
			case "pet":
				damage(new Tameable(location(words[1]), player(words[1])), words);
				return;
			case "splash":
				splash(player(words[1]), PotionEffectType.valueOf(words[2].toUpperCase()), Arrays.copyOfRange(words, 3, words.length));
				return;
			case "move":
			case "teleport":
				Location to = new Location(location(words[1]).getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				if (fire(words[0].equals("teleport") ? new PlayerTeleportEvent(player(words[1]), to, PlayerTeleportEvent.TeleportCause.valueOf(words[5].toUpperCase()))
						: new PlayerMoveEvent(player(words[1]), to))) {
					player(words[1]).teleport(to);
				}
				return;
			case "break":
				fire(new BlockBreakEvent(player(words[1])));
				return;
			case "place":
				fire(new BlockPlaceEvent(player(words[1])));
				return;
			case "craft":
				fire(new CraftItemEvent(player(words[1])));
				return;
			case "open":
				fire(new InventoryOpenEvent(player(words[1]), new Inventory(InventoryType.valueOf(words[2].toUpperCase()))));
				return;
			case "drop":
				fire(new PlayerDropItemEvent(player(words[1])));
				return;
			case "pickup":
				fire(new PlayerPickupItemEvent(player(words[1])));
				return;
			case "gamemode":
				GameMode mode = GameMode.valueOf(words[2].toUpperCase());
				if (fire(new PlayerGameModeChangeEvent(player(words[1]), mode))) {
					player(words[1]).setGameMode(mode);
				}
				return;
			case "use":
				player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase())));
				fire(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_AIR));
				return;
			case "fly":
				if (fire(new PlayerToggleFlightEvent(player(words[1])))) {
					player(words[1]).setAllowFlight(true);
					player(words[1]).setFlying(true);
				}
				return;
			case "glide":
				if (fire(new EntityToggleGlideEvent(player(words[1]), true))) {
					player(words[1]).setGliding(true);
				}
				return;
			case "effect":
				player(words[1]).addPotionEffect(new PotionEffect(PotionEffectType.valueOf(words[2].toUpperCase())));
				return;
			case "status":
				status(player(words[1]));
				return;
			case "region":
				double[] box = new double[6];
				for (int i = 0; i < 6; i++) {
					box[i] = Double.parseDouble(words[3 + i]);
				}
				WorldGuardPlugin.inst().getRegionManager(server.getWorld(words[1])).setFlag(words[2], box,
						WorldGuardPlugin.inst().getFlagRegistry().get(words[9]), StateFlag.State.valueOf(words[10].toUpperCase()));
				return;
			case "claim":
				Faction faction = new Faction();
				faction.setFlag(MFlag.getFlagPvp(), false);
				BoardColl.get().setFactionAt(PS.valueOf(new Location(server.getWorld(words[1]), Double.parseDouble(words[2]), 64, Double.parseDouble(words[3]))), faction);
				return;
			case "ess":
				essentials(player(words[1]), words[2]);
				return;
			case "disguise":
				if (fire(new DisguiseEvent(player(words[1])))) {
					DisguiseAPI.disguiseToAll(player(words[1]));
				}
				return;
			case "money":
				server.getServicesManager().getRegistration(Economy.class).getProvider().depositPlayer(player(words[1]), Double.parseDouble(words[2]));
				return;
			case "reputation":
				// The Reputation API only takes reputation away, so a negative amount taken adds it.
				PublicApi.MinusReputation(player(words[1]), -Integer.parseInt(words[2]));
				return;
			case "parse":
				System.out.println(PlaceholderAPIPlugin.setPlaceholders(player(words[1]), rest(words, 2)));
				return;
			default:
				server.dispatchCommand(server.getConsoleSender(), line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Player player(String name) {
		Player player = server.getPlayers().get(name);
		if (player == null) {
			throw new IllegalArgumentException("No player named " + name + " is online");
		}
		return player;
	}

	/** The named player, or a monster where the name is "monster", beside the other one. */
	private LivingEntity living(String name, String other) {
		return name.equals("monster") ? new Monster(location(other)) : player(name);
	}

	private Location location(String name) {
		return player(name).getLocation();
	}

	private static String rest(String[] words, int from) {
		return String.join(" ", Arrays.copyOfRange(words, from, words.length));
	}

	/** Calls the event; true when no handler cancelled it, else says it was cancelled. */
	private boolean fire(Event event) {
		server.getPluginManager().callEvent(event);
		// Every event answers isCancelled in these stubs, so this check runs for any event, unlike
		// Bukkit, where only events that implement Cancellable have isCancelled.
		if (event.isCancelled()) {
			System.out.println(event.getClass().getSimpleName() + " cancelled");
		}
		return !event.isCancelled();
	}

	private void join(String name, String world) throws ReflectiveOperationException {
		Player player = (Player) Class.forName(server.getClass().getPackage().getName() + ".entity.CraftPlayer")
				.getConstructor(String.class, Location.class).newInstance(name, new Location(server.getWorld(world), 0, 64, 0));
		server.getPlayers().put(name, player);
		fire(new PlayerJoinEvent(player));
	}

	private void quit(Player player) {
		fire(new PlayerQuitEvent(player));
		server.getPlayers().remove(player.getName());
	}

	/**
	 * The damager hurts words[2], a player or a monster; a player loses the health the last word
	 * gives when it is a number, else 1.
	 */
	private void damage(Entity damager, String[] words) {
		Entity victim = words[2].equals("monster") ? new Monster(damager.getLocation()) : player(words[2]);
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim);
		if (fire(event) && victim instanceof Player) {
			String last = words[words.length - 1];
			((Player) victim).damage(last.matches("[0-9.]+") ? Double.parseDouble(last) : 1, event);
		}
	}

	/** The player, with what the loaded stand-in plugins keep of the player. */
	private void status(Player player) {
		String status = player.toString();
		Essentials essentials = (Essentials) server.getPluginManager().getPlugin("Essentials");
		if (essentials != null) {
			status += ", god " + essentials.getUser(player).isGodModeEnabled() + ", vanished " + essentials.getUser(player).isVanished();
		}
		if (server.getPluginManager().getPlugin("LibsDisguises") != null) {
			status += ", disguised " + DisguiseAPI.isDisguised(player);
		}
		RegisteredServiceProvider<Economy> economy = server.getServicesManager().getRegistration(Economy.class);
		if (economy != null) {
			status += ", balance " + economy.getProvider().getBalance(player);
		}
		if (server.getPluginManager().getPlugin("Reputation") != null) {
			status += ", reputation " + PublicApi.getReputation(player.getName());
		}
		System.out.println(status);
	}

	/** Essentials' god and fly commands, which fire their status events first, and its vanish. */
	private void essentials(Player player, String command) {
		User user = ((Essentials) server.getPluginManager().getPlugin("Essentials")).getUser(player);
		if (command.equals("god") && fire(new GodStatusChangeEvent(user))) {
			user.setGodModeEnabled(!user.isGodModeEnabled());
		} else if (command.equals("fly") && fire(new FlyStatusChangeEvent(user))) {
			player.setAllowFlight(!player.getAllowFlight());
		} else if (command.equals("vanish")) {
			user.setVanished(!user.isVanished());
		}
	}

	private void splash(Player thrower, PotionEffectType effect, String[] names) {
		List<LivingEntity> affected = new ArrayList<>();
		for (String name : names) {
			affected.add(player(name));
		}
		PotionEffect potionEffect = new PotionEffect(effect);
		PotionSplashEvent event = new PotionSplashEvent(new ThrownPotion(thrower, thrower.getLocation(), Arrays.asList(potionEffect)), affected);
		if (fire(event)) {
			for (LivingEntity entity : affected) {
				((Player) entity).addPotionEffect(potionEffect);
			}
		}
	}
}
