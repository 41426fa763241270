package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a Bukkit configuration section: values under dotted paths, an empty part between
 * two dots skipped.
 */
public class ConfigurationSection {
	protected final Map<String, Object> map;

	protected ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	@SuppressWarnings("unchecked")
	private Object get(String path) {
		Object value = map;
		for (String part : path.split("\\.")) {
			if (!part.isEmpty()) {
				if (!(value instanceof Map)) {
					return null;
				}
				value = ((Map<String, Object>) value).get(part);
			}
		}
		return value;
	}

	/** The text of a value, a number or a boolean included; null when missing or a section. */
	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : String.valueOf(value);
	}

	/** The value when it is a number, else 0. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	/** Sets the value at the path, making its sections; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] parts = path.split("\\.");
		for (int i = 0; i < parts.length - 1; i++) {
			Object next = section.get(parts[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(parts[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(parts[parts.length - 1]);
		} else {
			section.put(parts[parts.length - 1], value);
		}
	}
}
