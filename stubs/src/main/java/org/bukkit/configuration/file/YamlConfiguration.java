package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration, read and written with SnakeYAML. */
public class YamlConfiguration extends ConfigurationSection {
	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** Reads the file; a missing or empty one gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		Object loaded = null;
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				loaded = new Yaml().load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new YamlConfiguration(loaded instanceof Map ? withTextKeys((Map<?, ?>) loaded) : new LinkedHashMap<>());
	}

	/** Keys such as 3 in "KillStreakReward" are read as the text "3", as Bukkit does. */
	private static Map<String, Object> withTextKeys(Map<?, ?> map) {
		Map<String, Object> copy = new LinkedHashMap<>();
		map.forEach((key, value) -> copy.put(String.valueOf(key), value instanceof Map ? withTextKeys((Map<?, ?>) value) : value));
		return copy;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, writer);
		}
	}
}
