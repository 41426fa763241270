package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for a Bukkit server at API level 1.12. Each server version has its own subclass,
 * org.bukkit.craftbukkit.&lt;version&gt;.CraftServer, so the package of the running server class
 * names the version, as on a real server.
 */
public class Server {
	private final File root;
	private final String bukkitVersion;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Set<String> operators = new HashSet<>();
	private final Map<String, Map<String, Boolean>> permissions = new HashMap<>();

	protected Server(File root, String bukkitVersion) {
		this.root = root;
		this.bukkitVersion = bukkitVersion;
	}

	/**
	 * Starts the server of the given version ("v1_12_R1") in root: the named stand-in plugins and
	 * every root/plugins/*.jar are loaded, then enabled.
	 */
	public static Server start(File root, String version, List<String> standins) throws Exception {
		Server server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer")
				.getConstructor(File.class).newInstance(root);
		Bukkit.setServer(server);
		server.pluginManager.loadPlugins(server, new File(root, "plugins"), standins);
		return server;
	}

	public String getBukkitVersion() {
		return bukkitVersion;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** The online player of that name, or else the only one whose name starts so, ignoring case. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				if (found != null) {
					return null;
				}
				found = player;
			}
		}
		return found;
	}

	public Map<String, Player> getPlayers() {
		return players;
	}

	/** The names of the ops, online or not. */
	public Set<String> getOperators() {
		return operators;
	}

	/** The permission nodes set true or false for the player of that name, online or not. */
	public Map<String, Boolean> getPermissions(String name) {
		return permissions.computeIfAbsent(name, player -> new HashMap<>());
	}

	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	/** Runs a command line as the sender, the label being its first word as typed. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = pluginManager.getCommand(words[0]);
		if (command == null) {
			System.out.println("Unknown command: " + commandLine);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
