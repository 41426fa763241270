package org.bukkit.command;

import org.bukkit.ChatColor;

/** Stand-in for the server console: prints what it is sent, without colour codes. */
public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}
}
