// Stand-in for a Bukkit 1.12 server: enables the plug-in from plugin.yml, passes a player's events to its listeners.
package host;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer implements Server, PluginManager, ConsoleCommandSender {

	public final List<String> console = new ArrayList<>();
	public final List<Listener> listeners = new ArrayList<>();
	public final StubPlayer player = new StubPlayer();
	public final JavaPlugin plugin;

	public StubServer() throws Exception {
		Properties yml = new Properties();
		yml.load(StubServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(this, new PluginDescriptionFile(yml.getProperty("name"), yml.getProperty("version"), yml.getProperty("main")));
		Bukkit.setServer(this);
		plugin.onEnable();
	}
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}
	public PluginManager getPluginManager() {
		return this;
	}
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StubInventory(size, title);
	}
	public void sendMessage(String message) {
		console.add(message);
		System.out.println(message);
	}
	/**
	 * Ignores the plugin argument; Bukkit rejects a listener from a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	public void call(Object event) throws Exception {
		for(Listener listener : listeners) {
			// Only public handler methods are found and they run in listener order, and handler
			// exceptions propagate; Bukkit also finds non-public handlers, orders them by priority
			// and logs exceptions instead.
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
	public StubBlock place(ItemStack item) throws Exception {
		StubBlock block = new StubBlock();
		block.type = item.getType();
		call(new BlockPlaceEvent(block, item, player));
		return block;
	}
	public InventoryClickEvent click(Inventory inventory, int slot) throws Exception {
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
		call(event);
		return event;
	}

	public static class StubInventory implements Inventory {
		public final String name;
		public final ItemStack[] items;

		StubInventory(int size, String name) {
			this.name = name;
			items = new ItemStack[size];
		}
		public String getName() {
			return name;
		}
		public ItemStack getItem(int index) {
			return items[index];
		}
		public void setItem(int index, ItemStack item) {
			items[index] = item;
		}
	}

	public static class StubPlayer implements Player {
		public Inventory open;

		/**
		 * Fires no open or close events, unlike Bukkit.
		 */
		public InventoryView openInventory(Inventory inventory) {
			open = inventory;
			return new InventoryView() {};
		}
		public void closeInventory() {
			open = null;
		}
	}

	public static class StubBlock implements Block {
		public Material type;

		public void setType(Material type) {
			this.type = type;
		}
	}

	// Enables the plug-in, places a chest named args[0] ('&' for the section sign) and clicks slot args[1] of what opens.
	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer();
		ItemStack chest = new ItemStack(Material.CHEST, 1);
		chest.setItemMeta(() -> args[0].replace('&', '\u00A7'));
		System.out.println("placed block: " + server.place(chest).type);
		StubInventory gui = (StubInventory) server.player.open;
		if(gui == null) return;
		System.out.println("open inventory: '" + gui.name + "'");
		for(ItemStack item : gui.items) System.out.println(item.getType() + " x" + item.getAmount());
		InventoryClickEvent click = server.click(gui, Integer.parseInt(args[1]));
		System.out.println("click cancelled: " + click.isCancelled() + ", inventory open: " + (server.player.open != null));
	}
}
