/*
 * Writes coloured messages, prefixed with the plugin's name, to the server console; UpdateChecker
 * uses it to report failed checks.
 */
package com.velsavik.droppackage.updater;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateLogger {

	public static boolean verbose = false;
	
	public static void logMessage(JavaPlugin plugin, String message, ChatColor color) {
		// The colour code comes after the bracketed name, so only the message text is tinted.
		plugin.getServer().getConsoleSender().sendMessage("[" + plugin.getDescription().getName() + "]" + color + message);
		// While verbose is set, each message raises UpdateChecker.counter, which changes that
		// class's branches.
		if(verbose) UpdateChecker.counter += 1;
	}
}
