// Stand-in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Object values;

	public FileConfiguration(Object values) {
		this.values = values;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			// A missing parent key throws here, where Bukkit returns null.
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
