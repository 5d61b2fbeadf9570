// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** A plug-in: the server creates it and calls these methods. */
public abstract class JavaPlugin {
	private final Logger logger = Logger.getAnonymousLogger();

	public Logger getLogger() {
		return logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
