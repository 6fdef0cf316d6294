// Stand-in for the Bukkit 1.12 API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Cannot be cancelled here, unlike Bukkit's, which implements Cancellable.
 */
public class BlockPlaceEvent {
	private final Block block;
	private final ItemStack itemInHand;
	private final Player player;

	public BlockPlaceEvent(Block block, ItemStack itemInHand, Player player) {
		this.block = block;
		this.itemInHand = itemInHand;
		this.player = player;
	}
	public Player getPlayer() {
		return player;
	}
	public ItemStack getItemInHand() {
		return itemInHand;
	}
	public Block getBlock() {
		return block;
	}
}
