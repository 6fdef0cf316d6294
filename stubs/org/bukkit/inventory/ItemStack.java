// Stand-in for the Bukkit 1.12 API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = () -> null;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	public Material getType() {
		return type;
	}
	public int getAmount() {
		return amount;
	}
	/**
	 * Returns the stored meta itself; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
}
