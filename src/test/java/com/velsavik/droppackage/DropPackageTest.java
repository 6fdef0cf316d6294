/*
 * Tests the plug-in through StubServer, whose constructor enables it; the tests place items as
 * blocks and click inventory slots, then check the block type left behind, the inventory the
 * player has open and whether each click was cancelled.
 */
package com.velsavik.droppackage;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import com.velsavik.droppackage.updater.UpdateChecker;

import host.StubServer;

class DropPackageTest {

	// The GUI title is a hidden string, empty in this copy.
	static final String GUI_NAME = "" + ChatColor.WHITE + ChatColor.BOLD;
	/**
	 * JUnit builds a new test instance for each test method, so every test starts with a freshly
	 * enabled plug-in and a console holding only what enabling logged.
	 */
	final StubServer server = new StubServer();

	DropPackageTest() throws Exception {
	}

	/**
	 * The display name is supplied through the single-method ItemMeta lambda.
	 */
	static ItemStack named(Material type, String name) {
		ItemStack item = new ItemStack(type, 1);
		item.setItemMeta(() -> name);
		return item;
	}

	@Test
	void enableSetsInstanceAndLogsUpdateFailure() {
		assertSame(server.plugin, DropPackage.instance);
		// Expects the update check run by onEnable to have logged this as the first console line.
		assertEquals("[DropPackage]" + ChatColor.GREEN, server.console.get(0));
	}

	@Test
	void namedChestOpensGuiAndIsRemoved() throws Exception {
		assertEquals(Material.AIR, server.place(named(Material.CHEST, GUI_NAME)).type);
		Inventory gui = server.player.open;
		assertEquals(GUI_NAME, gui.getName());
		for(int i = 0; i < 9; i++) {
			assertEquals(i == 4 ? Material.GLASS : Material.STAINED_GLASS_PANE, gui.getItem(i).getType());
		}
		int amount = gui.getItem(4).getAmount();
		// Only the range of the middle slot's amount is asserted, not an exact value.
		assertTrue(amount >= 1 && amount <= 6);
	}

	@Test
	void otherChestsAndBlocksOpenNothing() throws Exception {
		assertEquals(Material.CHEST, server.place(new ItemStack(Material.CHEST, 1)).type);
		// A name that differs from GUI_NAME, or a block other than a chest, leaves the block as
		// placed and opens nothing.
		assertEquals(Material.CHEST, server.place(named(Material.CHEST, ChatColor.WHITE + "x")).type);
		assertEquals(Material.GLASS, server.place(named(Material.GLASS, GUI_NAME)).type);
		assertNull(server.player.open);
	}

	@Test
	void clicksInGuiAreCancelledAndGlassCloses() throws Exception {
		server.place(named(Material.CHEST, GUI_NAME));
		Inventory gui = server.player.open;
		Inventory other = server.createInventory(null, 9, "other");
		other.setItem(0, new ItemStack(Material.GLASS, 1));
		// Glass in an unrelated inventory is not cancelled, so the outcome depends on the
		// inventory, not on the item.
		assertFalse(server.click(other, 0).isCancelled());
		assertTrue(server.click(gui, 0).isCancelled());
		// A click with no current item is still cancelled but leaves the GUI open.
		InventoryClickEvent empty = new InventoryClickEvent(server.player, gui, null);
		server.call(empty);
		assertTrue(empty.isCancelled());
		assertSame(gui, server.player.open);
		assertTrue(server.click(gui, 4).isCancelled());
		assertNull(server.player.open);
	}

	@Test
	void updateCheckLogsFailureOnlyWhenEnabled() {
		UpdateChecker checker = new UpdateChecker(12089);
		UpdateChecker.checkEnabled = false;
		assertFalse(checker.checkForUpdate("1.0"));
		// With checks off nothing new is logged; the one line comes from onEnable.
		assertEquals(1, server.console.size());
		UpdateChecker.checkEnabled = true;
		assertFalse(checker.checkForUpdate("1.0"));
		assertEquals(2, server.console.size());
	}
}
