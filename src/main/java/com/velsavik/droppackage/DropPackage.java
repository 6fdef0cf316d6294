/*
 * Enables the plug-in: stores it in the static instance, registers a DropChestListener and an
 * UpdateChecker as event listeners, then turns update checks on and checks the version taken from
 * the plugin description.
 */
package com.velsavik.droppackage;

import org.bukkit.plugin.java.JavaPlugin;

import com.velsavik.droppackage.listeners.DropChestListener;
import com.velsavik.droppackage.updater.UpdateChecker;

public class DropPackage extends JavaPlugin {

	public static DropPackage instance;

	@Override
	public void onEnable() {
		instance = this;
		UpdateChecker updateChecker = new UpdateChecker(12089);
		getServer().getPluginManager().registerEvents(new DropChestListener(), this);
		getServer().getPluginManager().registerEvents(updateChecker, this);
		UpdateChecker.checkEnabled = true;
		updateChecker.checkForUpdate(getDescription().getVersion());
	}
}
