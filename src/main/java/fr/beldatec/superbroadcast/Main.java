/*
 * Plugin entry point: on enable it requires PlaceholderAPI, writes the default config if none
 * exists, and binds the four command names to executor instances. Without PlaceholderAPI it
 * throws, which aborts enabling.
 */
package fr.beldatec.superbroadcast;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public void onEnable() {

		if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			Bukkit.getPluginManager().registerEvents(this, this);
			// The default config is saved before any executor exists, so the keys they read are
			// present.
			saveDefaultConfig();
			System.out.println("[SuperBroadcast] Plugin ON");
			getCommand("superbroadcast").setExecutor(
					new CommandSuperBroadcast(this));
			getCommand("superbroadcastreload").setExecutor(
					new CommandSuperBroadcast(this));
			getCommand("sbc").setExecutor(new CommandSuperBroadcast(this));
			getCommand("sbcr").setExecutor(new CommandSuperBroadcast(this));

			this.getServer().getPluginManager()
					.registerEvents(new CommandSuperBroadcast(this), this);
			new CommandSuperBroadcast(this);

		} else {

			throw new RuntimeException(
					"Could not find PlaceholderAPI ! Plugin can not work without it !");

		}
	}

	public void onDisable() {
		System.out.println("[SuperBroadcast] Plugin OFF");
	}
}
