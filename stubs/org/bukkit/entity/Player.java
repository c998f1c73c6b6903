// Stand-in for the Bukkit API's Player; prints what he receives.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}
}
