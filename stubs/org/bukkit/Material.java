// Stand-in for the Bukkit 1.12 API.
package org.bukkit;

public enum Material {
	AIR, CHEST, GLASS, STAINED_GLASS_PANE
}
