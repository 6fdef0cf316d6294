// Stand-in for the Bukkit 1.12 API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Can be built by any class loader; Bukkit's constructor throws outside its plugin loader.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;

	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}
	public final Server getServer() {
		return server;
	}
	public final PluginDescriptionFile getDescription() {
		return description;
	}
	public void onEnable() {
	}
}
