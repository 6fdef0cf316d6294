// Stand-in for the Bukkit 1.12 API.
package org.bukkit;

public enum ChatColor {
	WHITE('f'), BOLD('l'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
