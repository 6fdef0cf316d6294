/*
 * Builds a nine-slot chest GUI each time any block is placed, and opens it when the placed item is
 * a chest whose display name matches the GUI title. onBlockPlace stores the inventory in
 * guiInventory, and onInventoryClick matches clicks against it by title, so both handlers share
 * whatever the latest placement built, for every player. The title is decoded once by decode.
 * clickCount and UpdateLogger.verbose gate several branches; the comments below describe the path
 * taken while both keep their starting values.
 */
package com.velsavik.droppackage.listeners;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import com.velsavik.droppackage.updater.UpdateLogger;

public class DropChestListener implements Listener {

	/**
	 * Rebuilt on every block place by any player; it stays null until the first placement, which
	 * onInventoryClick checks before using it.
	 */
	Inventory guiInventory;
	/**
	 * Public and shared by all players; in this class it grows only in onInventoryClick while
	 * UpdateLogger.verbose is true, and each zero test below picks the ordinary path.
	 */
	public static int clickCount = 0;
	/**
	 * Decoded once at class load and used both as the inventory title and in the chest name check.
	 */
	private static final String guiTitle = decode("");
	
	// Reverses the XOR applied to stored strings, using a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			// The key index repeats every five characters, so character 5 uses the same key as
			// character 0; because XOR undoes itself, the same routine also encodes.
			switch(i % 5) {
			case 0: key = 102; break;
			case 1: key = 15; break;
			case 2: key = 71; break;
			case 3: key = 9; break;
			default: key = 97; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		ItemStack itemStack = e.getItemInHand();
		Block block = e.getBlock();
		
		Random r = new Random();
		// nextInt(6) gives 0 to 5, so the centre amount is between 1 and 6.
		int randomAmount = r.nextInt(6) + 1;
		
		//Creates the Inventory and Title of Inventory.
		guiInventory = Bukkit.createInventory(null, 9, ChatColor.WHITE + "" + ChatColor.BOLD + guiTitle);
		
		//Fills the slots around the centre with stained glass panes.
		guiInventory.setItem(0, new ItemStack(Material.STAINED_GLASS_PANE, 1));
		// Pane slot i holds i + 1 panes, so stack sizes count from 1 to 9 across the row, with
		// slot 4 left for the centre.
		guiInventory.setItem(1, new ItemStack(Material.STAINED_GLASS_PANE, 2));
		guiInventory.setItem(2, new ItemStack(Material.STAINED_GLASS_PANE, 3));
		guiInventory.setItem(3, new ItemStack(Material.STAINED_GLASS_PANE, 4));
		guiInventory.setItem(5, new ItemStack(Material.STAINED_GLASS_PANE, 6));
		guiInventory.setItem(6, new ItemStack(Material.STAINED_GLASS_PANE, 7));
		guiInventory.setItem(7, new ItemStack(Material.STAINED_GLASS_PANE, 8));
		guiInventory.setItem(8, new ItemStack(Material.STAINED_GLASS_PANE, 9));
		
		// Puts glass in the centre slot, its amount picked at random.
		int amount = randomAmount;
		// While clickCount is zero, each block below tests one expected value from 1 to 9 and the
		// last line tests 10, and only the match fills slot 4; for example, randomAmount 4 fails
		// the first three tests and the fourth places 4 glass.
		int expected = 1;
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 1)); } amount = randomAmount; expected = 2; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 2)); } amount = randomAmount; expected = 3; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 3)); } amount = randomAmount; expected = 4; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 4)); } amount = randomAmount; expected = 5; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 5)); } amount = randomAmount; expected = 6; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 6)); } amount = randomAmount; expected = 7; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 7)); } amount = randomAmount; expected = 8; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 8)); } amount = randomAmount; expected = 9; }
		
		if(clickCount == 0) { if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 9)); } amount = randomAmount; expected = 10; }
		
		if(amount == expected) { guiInventory.setItem(4, new ItemStack(Material.GLASS, 10)); }
		
		// If the placed item is a chest named like the GUI, open the custom inventory and remove the block.
		if(clickCount != 0 || itemStack.getType() == Material.CHEST) {
			// A chest with no display name yields null, and String.equals(null) is false, so plain
			// chests are placed normally.
			if(("" + ChatColor.WHITE + ChatColor.BOLD + guiTitle).equals(itemStack.getItemMeta().getDisplayName())) {
				p.openInventory(guiInventory);
				// Clearing the block removes the placed chest from the world, so the named item
				// opens the GUI instead of staying as a block.
				block.setType(Material.AIR);
			}
		}
		if(clickCount != 0) { UpdateLogger.verbose = !UpdateLogger.verbose; }
	}
	
	// Checks for an Inventory Click, then checks if player clicks on a specific Material.
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Inventories are matched by title alone, so any other inventory with the same title is
		// treated as the GUI.
		boolean clickedInGui = guiInventory != null && e.getInventory().getName().equals(guiInventory.getName());
		if(clickCount == 0) {
		if(clickedInGui) {
			// Cancelling keeps players from taking or moving the panes and glass.
			e.setCancelled(true);
		}
		}
		
		ItemStack clickedItemStack = e.getCurrentItem();
		
		// A click outside any slot gives a null item; returning here keeps the type check below
		// from failing.
		if(clickCount == 0) { if(clickedItemStack == null) return; }
		
		if(clickedItemStack.getType() == Material.GLASS && clickedInGui) {
			// Clicking the centre glass closes the GUI, while clicks on panes are only cancelled.
			p.closeInventory();
		}
		if(UpdateLogger.verbose) clickCount += 1;
	}
}
