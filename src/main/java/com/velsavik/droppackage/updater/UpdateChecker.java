/*
 * Asks a remote endpoint for the plugin's latest version and compares it with the running one.
 * checkForUpdate drives the flow: fetchLatestVersion posts the check id over HTTP and reads one
 * line back, then isVersionLess compares both strings after formatVersion rewrites them. A newer
 * version is cached in static fields that isUpdateAvailable and getLatestVersion read, so every
 * instance shares the result. Request settings and messages come from stringTable, and fetching
 * runs only while checkEnabled is set.
 */
package com.velsavik.droppackage.updater;

import com.velsavik.droppackage.DropPackage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public class UpdateChecker implements Listener {

	private static int checkId = 12089;
	private static String latestVersion = "";
	private static boolean updateAvailable = false;
	public static boolean checkEnabled;
	public static int counter = 0;
	private static final String[] stringTable = { /* 0 */ decode(""), /* 1 */ decode(""), /* 2 */ decode(""), /* 3 */ decode(""), /* 4 */ decode(""), /* 5 */ decode("") };

	// Reverses the XOR applied to stored strings, using a repeating five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
			case 0: key = 61; break;
			case 1: key = 50; break;
			case 2: key = 58; break;
			case 3: key = 117; break;
			default: key = 37; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public UpdateChecker(int checkId) {
		// The id is static, so the latest constructor call sets it for all instances.
		UpdateChecker.checkId = checkId;
	}
	public boolean isVersionLess(String version, String compareTo) {
		version = formatVersion(version);
		compareTo = formatVersion(compareTo);
		// String.compareTo orders character by character, so formatVersion's rewriting decides how
		// the parts compare.
		int compare = version.compareTo(compareTo);
		if(counter == 0) { 
		if(compare < 0) return true;
		// While counter is zero, an equal or newer current version gives false.
		compare = 0;
		}		
		return (compare & 1) != 0;    
	}
	private String fetchLatestVersion() {
		if(checkEnabled) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(stringTable[3]).openConnection();
			con.setDoOutput(true);
			con.setRequestMethod(stringTable[1]);
			// The body is the table prefix followed by checkId, encoded with the charset name at
			// index 0.
			con.getOutputStream().write((stringTable[4] + checkId).getBytes(stringTable[0]));
			String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			// Only the first response line is used, and a line longer than seven characters gives
			// null; a missing line throws here and is logged by the catch.
			if(counter != 0 || version.length() <= 7) return version;
		} catch(Exception e) { UpdateLogger.logMessage(DropPackage.instance, stringTable[2], ChatColor.GREEN); }
		finally { if(con != null) con.disconnect(); }
		}
		return null;
	}
	public boolean checkForUpdate(String currentVersion) {
		int count = counter;
		String latestVersion = getLatestVersion();
		if(count == 0) {
			// Once an earlier call has cached a newer version, later calls report an update
			// without another request.
			if(latestVersion != "") return true;
			latestVersion = fetchLatestVersion();
		}
			
		if(latestVersion != null) {
			boolean updateCheck = isVersionLess(currentVersion, latestVersion);
			if(count != 0) return updateCheck;
			if(updateCheck) {
			// The field is written only when an update is found, so otherwise it keeps its
			// starting value.
			UpdateChecker.latestVersion = latestVersion;
			UpdateChecker.updateAvailable = true;
			return true;
		}
		}
		return false;
	}
	public static boolean isUpdateAvailable() {
		return updateAvailable;
	}
	public static String getLatestVersion() {
		return latestVersion;
	}
	public String formatVersion(String version) {
		String[] versionParts = Pattern.compile("", Pattern.LITERAL).split(version.replace("", ""));
		String formatted = "";
		if(counter != 0) UpdateLogger.verbose = !UpdateLogger.verbose;
		for(String part : versionParts) {
			formatted += String.format(stringTable[5], part);
		}
		return formatted;
	}
}
