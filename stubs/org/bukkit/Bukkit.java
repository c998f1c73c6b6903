// Stand-in for the Bukkit server: loads the plug-in and runs typed commands.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static PluginManager manager;
	private static Map<String, Player> players;
	public static Map<String, Command> commands;

	public static PluginManager getPluginManager() {
		return manager;
	}

	/**
	 * Broadcasts reach players only, while Bukkit also shows them on the console.
	 */
	public static void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	public static JavaPlugin load(File plugins, boolean placeholders)
			throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class
				.getResourceAsStream("/plugin.yml"));
		// getPlugin returns the bare name for PlaceholderAPI when placeholders is set, and null
		// otherwise, where Bukkit returns a Plugin object.
		manager = name -> placeholders && name.equals("PlaceholderAPI") ? name
				: null;
		players = new LinkedHashMap<>();
		commands = (Map) yml.get("commands");
		commands.replaceAll((name, none) -> new Command(name));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"))
				.getConstructor().newInstance();
		plugin.folder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
		return plugin;
	}

	public static void run(String line) {
		String[] words = line.split(" ");
		CommandSender sender = words[0].equals("console") ? System.out::println
				: players.computeIfAbsent(words[0], Player::new);
		Command command = commands.get(words.length > 1 ? words[1] : "");
		if (command != null && !command.executor.onCommand(sender, command,
				words[1], Arrays.copyOfRange(words, 2, words.length))) {
			sender.sendMessage("/" + words[1]);
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"), args.length == 0);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			run(in.nextLine());
		}
		plugin.onDisable();
	}
}
