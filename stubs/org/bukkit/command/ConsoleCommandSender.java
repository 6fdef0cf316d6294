// Stand-in for the Bukkit 1.12 API.
package org.bukkit.command;

public interface ConsoleCommandSender {
	void sendMessage(String message);
}
