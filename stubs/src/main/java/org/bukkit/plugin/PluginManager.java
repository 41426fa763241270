package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's plugin manager: loads plugins, keeps their commands and default
 * permissions, and passes events to the registered handlers.
 */
public class PluginManager {
	/** The stand-in plugins that can be named at start, by name. */
	private static final Map<String, String> STANDINS = new HashMap<>();
	static {
		STANDINS.put("WorldGuard", "com.sk89q.worldguard.bukkit.WorldGuardPlugin");
		STANDINS.put("Factions", "com.massivecraft.factions.Factions");
		STANDINS.put("Essentials", "com.earth2me.essentials.Essentials");
		STANDINS.put("LibsDisguises", "me.libraryaddict.disguise.LibsDisguises");
		STANDINS.put("Vault", "net.milkbowl.vault.Vault");
		STANDINS.put("PlaceholderAPI", "me.clip.placeholderapi.PlaceholderAPIPlugin");
		STANDINS.put("WorldEdit", "com.sk89q.worldedit.bukkit.WorldEditPlugin");
		STANDINS.put("Reputation", "com.renrorio.reputation.main.Main");
	}

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> defaultPermissions = new HashSet<>();
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

	/**
	 * Loads the named stand-in plugins and each jar in the folder by its plugin.yml, orders them
	 * softdepends first, then runs every onLoad and then every onEnable.
	 */
	public void loadPlugins(Server server, File folder, List<String> standins) throws Exception {
		List<JavaPlugin> loaded = new ArrayList<>();
		for (String name : standins) {
			if (!STANDINS.containsKey(name)) {
				throw new IllegalArgumentException("No stand-in plugin named " + name);
			}
			Map<String, Object> yaml = new HashMap<>();
			yaml.put("name", name);
			yaml.put("main", STANDINS.get(name));
			loaded.add(load(server, folder, getClass().getClassLoader(), new PluginDescriptionFile(yaml)));
		}
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			ClassLoader loader = new PluginClassLoader(jar.toURI().toURL(), getClass().getClassLoader());
			try (InputStream in = loader.getResource("plugin.yml").openStream()) {
				loaded.add(load(server, folder, loader, new PluginDescriptionFile(in)));
			}
		}
		while (!loaded.isEmpty()) {
			JavaPlugin next = loaded.get(0);
			for (JavaPlugin plugin : loaded) {
				if (plugin.getDescription().getSoftDepend().stream()
						.noneMatch(name -> loaded.stream().anyMatch(other -> other.getName().equals(name)))) {
					next = plugin;
					break;
				}
			}
			loaded.remove(next);
			plugins.put(next.getName(), next);
		}
		for (JavaPlugin plugin : plugins.values()) {
			plugin.onLoad();
		}
		for (JavaPlugin plugin : plugins.values()) {
			plugin.onEnable();
		}
	}

	private JavaPlugin load(Server server, File folder, ClassLoader loader, PluginDescriptionFile description)
			throws Exception {
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(server, description, new File(folder, description.getName()));
		description.getCommands().forEach((name, entries) -> {
			PluginCommand command = new PluginCommand();
			commands.put(name, command);
			if (entries != null && entries.get("aliases") != null) {
				for (Object alias : (List<?>) entries.get("aliases")) {
					commands.put(alias.toString(), command);
				}
			}
		});
		description.getPermissions().forEach((node, entries) -> {
			if (Boolean.TRUE.equals(entries.get("default"))) {
				defaultPermissions.add(node);
			}
		});
		return plugin;
	}

	/** A loaded plugin by name, enabled or not. */
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public PluginCommand getCommand(String label) {
		return commands.get(label.toLowerCase());
	}

	/** The permission nodes that a plugin.yml gives everyone (default: true). */
	public Set<String> getDefaultPermissions() {
		return defaultPermissions;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new AbstractMap.SimpleEntry<>(method, listener));
			}
		}
		handlers.sort(Comparator.comparing(
				(Map.Entry<Method, Listener> handler) -> handler.getKey().getAnnotation(EventHandler.class).priority()));
	}

	/**
	 * Runs the handlers of the event's own class (as each Bukkit event has its handler list, a
	 * move handler gets no teleport) by priority, LOWEST to MONITOR; once the event is cancelled,
	 * the handlers marked ignoreCancelled are skipped.
	 */
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers) {
			Method method = handler.getKey();
			if (method.getParameterTypes()[0] == event.getClass()
					&& !(method.getAnnotation(EventHandler.class).ignoreCancelled()
							&& event instanceof Cancellable && event.isCancelled())) {
				try {
					method.invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** Loads a plugin jar's own classes and resources before the server's. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL jar, ClassLoader parent) {
			super(new URL[] { jar }, parent);
		}

		@Override
		protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			try {
				return findClass(name);
			} catch (ClassNotFoundException e) {
				return super.loadClass(name, resolve);
			}
		}

		@Override
		public URL getResource(String name) {
			URL url = findResource(name);
			return url != null ? url : super.getResource(name);
		}
	}
}
