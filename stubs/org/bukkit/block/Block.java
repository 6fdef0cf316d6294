// Stand-in for the Bukkit 1.12 API.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	void setType(Material type);
}
