package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for a plugin's plugin.yml: the entries the stand-in server reads. */
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	/**
	 * Entries are not checked: a missing name or main gives null and a missing version gives
	 * "null", where Bukkit rejects the plugin.yml.
	 */
	public PluginDescriptionFile(InputStream stream) {
		this(new Yaml().<Map<String, Object>>load(stream));
	}

	public PluginDescriptionFile(Map<String, Object> yaml) {
		this.yaml = yaml;
	}

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	@SuppressWarnings("unchecked")
	public List<String> getSoftDepend() {
		return (List<String>) yaml.getOrDefault("softdepend", Collections.emptyList());
	}

	/** Each command's name with its entries (aliases among them). */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Collections.emptyMap());
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getPermissions() {
		return (Map<String, Map<String, Object>>) yaml.getOrDefault("permissions", Collections.emptyMap());
	}
}
