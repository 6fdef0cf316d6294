// Stand-in for the Bukkit 1.12 API.
package org.bukkit.entity;

public interface Player extends HumanEntity {
}
