// Stand-in for the Bukkit API's PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	Object getPlugin(String name);

	default void registerEvents(Listener listener, Object plugin) {
	}
}
