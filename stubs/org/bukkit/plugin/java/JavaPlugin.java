// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File folder;
	private FileConfiguration config;

	public Server getServer() {
		return Bukkit::getPluginManager;
	}

	public Command getCommand(String name) {
		return Bukkit.commands.get(name);
	}

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		folder.mkdirs();
		try {
			if (!file.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"),
						file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream in = new FileInputStream(new File(folder, "config.yml"))) {
			// Unlike Bukkit, no defaults from the jar's config.yml are attached, and a missing
			// file throws instead of giving an empty config.
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
