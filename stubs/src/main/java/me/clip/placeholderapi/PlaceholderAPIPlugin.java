package me.clip.placeholderapi;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the PlaceholderAPI plugin: the hooks by identifier, and the parse of a text. */
public class PlaceholderAPIPlugin extends JavaPlugin {
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^_%]+)_([^%]+)%");
	private static PlaceholderAPIPlugin instance;
	private final Map<String, EZPlaceholderHook> hooks = new HashMap<>();

	public PlaceholderAPIPlugin() {
		instance = this;
	}

	public static void registerHook(String identifier, EZPlaceholderHook hook) {
		instance.hooks.put(identifier, hook);
	}

	/** Replaces each %identifier_params% that a hook answers; the others stay as typed. */
	public static String setPlaceholders(Player player, String text) {
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer parsed = new StringBuffer();
		while (matcher.find()) {
			EZPlaceholderHook hook = instance.hooks.get(matcher.group(1));
			String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(parsed, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		return matcher.appendTail(parsed).toString();
	}
}
