// Stand-in for the Bukkit 1.12 API.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	String getDisplayName();
}
