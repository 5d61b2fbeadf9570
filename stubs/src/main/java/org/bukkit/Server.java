// Stand-in for the Bukkit server.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Server {
	final Map<String, Player> online = new LinkedHashMap<>();

	public Server() {
		Bukkit.server = this;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}
}
