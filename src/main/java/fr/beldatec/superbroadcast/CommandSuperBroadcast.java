/*
 * Handles the broadcast and reload commands for players. It builds a colour-coded prefix from the
 * config, with PlaceholderAPI placeholders filled in for the sender. It then either broadcasts the
 * joined arguments to the whole server, tells the sender that no message was given, or reloads the
 * config and confirms. The superbroadcast.separateur setting decides whether each message is
 * framed by blank lines. Non-player senders get no response.
 */
package fr.beldatec.superbroadcast;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandSuperBroadcast implements CommandExecutor, Listener {
	private Main main;

	public CommandSuperBroadcast(Main main) {
		this.main = main;
		main.getServer().getPluginManager().registerEvents(this, main);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if ((sender instanceof Player)) {
			Player player = (Player) sender;

			// Colour codes are translated from "&" to "§" before the placeholders are expanded, so
			// only the config text is translated at this step.
			String prefix = this.main.getConfig()
					.getString("superbroadcast.prefix").replace("&", "§");
			prefix = PlaceholderAPI.setPlaceholders(player, prefix);

			if ((cmd.getName().equalsIgnoreCase("superbroadcast"))
					|| (cmd.getName().equalsIgnoreCase("sbc"))) {
				if (args.length == 0) {
					if (!this.main.getConfig().getBoolean(
							"superbroadcast.separateur")) {
						player.sendMessage(prefix
								+ this.main.getConfig()
										.getString("superbroadcast.no-message")
										.replace("&", "§"));
					}
					if (this.main.getConfig().getBoolean(
							"superbroadcast.separateur")) {
						player.sendMessage("");
						player.sendMessage(prefix
								+ this.main.getConfig()
										.getString("superbroadcast.no-message")
										.replace("&", "§"));
						player.sendMessage("");
					}
				}
				if (args.length > 0) {
					if (!this.main.getConfig().getBoolean(
							"superbroadcast.separateur")) {
						StringBuilder bc = new StringBuilder();
						// Each argument is followed by a space, so the arguments "hello" and
						// "world" become "hello world " with a trailing space; "&" codes typed by
						// the player are translated after joining.
						for (String part : args) {
							bc.append(part + " ");
						}
						Bukkit.broadcastMessage(prefix
								+ bc.toString().replace("&", "§"));
					}
					if (this.main.getConfig().getBoolean(
							"superbroadcast.separateur")) {
						StringBuilder bc = new StringBuilder();
						for (String part : args) {
							bc.append(part + " ");
						}
						Bukkit.broadcastMessage("");
						Bukkit.broadcastMessage(prefix
								+ bc.toString().replace("&", "§"));
						Bukkit.broadcastMessage("");
					}
				}
			}

			// Reload runs only with no arguments; with arguments nothing is sent.
			if (((cmd.getName().equalsIgnoreCase("superbroadcastreload")) || (cmd
					.getName().equalsIgnoreCase("sbcr")))
					&& (args.length == 0)) {
				if (!this.main.getConfig().getBoolean(
						"superbroadcast.separateur")) {
					// The config is reloaded before the reload message is read, so the
					// confirmation text comes from the new file.
					this.main.reloadConfig();
					player.sendMessage(prefix
							+ this.main.getConfig()
									.getString("superbroadcast.reload")
									.replace("&", "§"));
				} else {
					this.main.reloadConfig();
					player.sendMessage("");
					player.sendMessage(prefix
							+ this.main.getConfig()
									.getString("superbroadcast.reload")
									.replace("&", "§"));
					player.sendMessage("");
				}
			}

		}

		// Returning true means Bukkit never prints the command's usage text.
		return true;
	}
}
