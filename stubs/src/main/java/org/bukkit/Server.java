// Stand-in for the Bukkit server: loads one plug-in jar and runs the lines typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final PrintStream out;
	private final CommandSender console;
	private Map<String, Map<String, String>> commands;
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		console = message -> out.println("[Console] " + message);
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		server.load(new File(args[0]));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Reads plugin.yml from the plug-in jar (or folder), creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.getLogger().setUseParentHandlers(false);
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + description.get("name") + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin.onEnable();
	}

	/** Runs typed lines until stop or the end of input, then disables the plug-in. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop");) {
			String[] words = line.split(" ", 2);
			if (line.startsWith("/")) {
				dispatch(console, line.substring(1));
			} else if (words.length == 2 && words[0].equals("join")) {
				String name = words[1];
				online.put(name, new Player() {
					public String getName() {
						return name;
					}

					public void sendMessage(String message) {
						out.println("[" + name + "] " + message);
					}
				});
				out.println(name + " joined the game");
			} else if (words.length == 2 && words[0].equals("quit")) {
				online.remove(words[1]);
				out.println(words[1] + " left the game");
			} else if (words.length == 2 && words[1].startsWith("/")) {
				Player player = online.get(words[0]);
				if (player == null) {
					out.println(words[0] + " is not online");
				} else {
					dispatch(player, words[1].substring(1));
				}
			} else {
				out.println("Type join NAME, quit NAME, NAME /command, /command or stop");
			}
		}
		plugin.onDisable();
	}

	/** Hands a command that plugin.yml lists to the plug-in, and sends its usage text when that returns false. */
	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split(" ");
		String name = words[0].toLowerCase();
		// Only command names from plugin.yml are looked up here; Bukkit also matches the aliases
		// that plugin.yml declares.
		Map<String, String> command = commands.get(name);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// The usage text is sent exactly as written in plugin.yml, while Bukkit first replaces
			// "<command>" in it with the label typed.
			sender.sendMessage(command.get("usage"));
		}
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}
}
