/*
 * Answers chat commands with colored messages: an info banner, a command list, and five lookup
 * commands that report whether a named player is online. Bukkit routes each command to onCommand,
 * which compares the command name case-insensitively against each branch in turn. Every lookup
 * branch follows one pattern: require exactly one argument, scan the online players for a
 * case-insensitive name match, then send a single found or not-found line. No state is kept
 * between calls, and only player senders get any reply.
 */
package me.and3210123.SearchEngines;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds no fields, so each command is handled from its arguments and the server's current player
 * list alone.
 */
public class Main extends JavaPlugin{
	/**
	 * Bukkit calls this when the plugin is enabled; it only logs a line.
	 */
	public void onEnable(){
		getLogger().info("SearchEngines loaded");
	}
	public void onDisable(){
		getLogger().info("SearchEngines unloaded");
	}
	/**
	 * Returns true only from the info branch; the list and lookup branches, and any non-player
	 * sender, end at the final return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Is null for a console sender, but every branch also tests sender instanceof Player, so
		// player is never dereferenced while null.
		Player player = sender instanceof Player ? (Player)sender : null;
		if(cmd.getName().equalsIgnoreCase("searchengine") && sender instanceof Player){
			player.sendMessage(ChatColor.WHITE + "-=[" + ChatColor.AQUA + "SearchEngines Plugin" + ChatColor.WHITE + "]=-");
			player.sendMessage(ChatColor.AQUA + "For a list of available commands, type " + ChatColor.DARK_AQUA + "/searchengines");
			player.sendMessage(ChatColor.AQUA + "Plugin by ExampleAuthor aka sample_dev");
			player.sendMessage(ChatColor.RED + "NOTE: These are not real search engines. They cannot search the web!");
			return true;
		}
		// Has no return, so after sending the list the later name checks still run, fail, and the
		// method returns false.
		if(cmd.getName().equalsIgnoreCase("searchengines") && sender instanceof Player){
			player.sendMessage(ChatColor.WHITE + "-=[" + ChatColor.AQUA + "SearchEngines List" + ChatColor.WHITE + "]=-");
			player.sendMessage(ChatColor.WHITE + "YouTube: " + ChatColor.AQUA + "Usage: /youtube <player>");
			player.sendMessage(ChatColor.WHITE + "Bing: " + ChatColor.AQUA + "Usage: /bing <player>");
			player.sendMessage(ChatColor.WHITE + "Google: " + ChatColor.AQUA + "Usage: /google <player>");
			player.sendMessage(ChatColor.WHITE + "Yahoo: " + ChatColor.AQUA + "Usage: /yahoo <player>");
			player.sendMessage(ChatColor.WHITE + "Search:" + ChatColor.AQUA + "Usage: /search <player>");
		}
		if(cmd.getName().equalsIgnoreCase("google") && sender instanceof Player){
			// Any other count falls to the usage message, so "/google" and "/google a b" (length
			// 2) are both rejected.
			if(args.length == 1){
				boolean playerFound = false;
				// Read fresh on each call, so a player who joined a moment ago is already found.
				Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
				for(Player target : players){
					// The match ignores case: typing "steve" finds an online "Steve", and the
					// reply shows "Steve" from getName(), not the typed text.
					if(target.getName().equalsIgnoreCase(args[0])){
						// The empty string after the first color makes the expression String
						// concatenation; ChatColor is an enum, so two colors alone cannot be
						// joined with +.
						player.sendMessage(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "G" + ChatColor.DARK_RED + "o" + ChatColor.YELLOW + "o" + ChatColor.DARK_BLUE + "g" + ChatColor.DARK_GREEN + "l" +ChatColor.DARK_RED + "e" + ChatColor.WHITE + ":" + ChatColor.GOLD + " Your google for " + ChatColor.RED + target.getName() + ChatColor.GOLD + " returned" + ChatColor.RED + " 1" + ChatColor.GOLD + " result. Player is online!");
						playerFound = true;
						// Stopping at the first match means at most one found message is sent per
						// search.
						break;
					}
				}
				// The flag keeps the not-found line from also being sent after a match.
				if(!playerFound){
					// No player object exists here, so the reply echoes args[0] exactly as typed.
					player.sendMessage(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "G" + ChatColor.DARK_RED + "o" + ChatColor.YELLOW + "o" + ChatColor.DARK_BLUE + "g" + ChatColor.DARK_GREEN + "l" +ChatColor.DARK_RED + "e" + ChatColor.WHITE + ":" + ChatColor.GOLD + " Your google for " + ChatColor.RED + args[0] + ChatColor.GOLD + " returned" + ChatColor.RED + " 0 " + ChatColor.GOLD + "results. Player is not online!");
				}
			}else{
				player.sendMessage(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "G" + ChatColor.DARK_RED + "o" + ChatColor.YELLOW + "o" + ChatColor.DARK_BLUE + "g" + ChatColor.DARK_GREEN + "l" +ChatColor.DARK_RED + "e" + ChatColor.WHITE + ":" + ChatColor.GOLD + " You didn't search for anything! Usage: /google <player>");
			}
		}
		// Same lookup as the branch above, with its own prefix and wording.
		if(cmd.getName().equalsIgnoreCase("bing") && sender instanceof Player){
			if(args.length == 1){
				boolean playerFound = false;
				Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
				for(Player target : players){
					if(target.getName().equalsIgnoreCase(args[0])){
						player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Bing:" + ChatColor.WHITE + " Your search for " + target.getName() + " returned 1 result.");
						playerFound = true;
						break;
					}
				}
				if(!playerFound){
					player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Bing:" + ChatColor.WHITE + " Your search for " + args[0] + " returned 0 results. This may be because player is not online, or bing sucks!");
				}
			}else{
				player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Bing:" + ChatColor.WHITE + " You didn't search for anything! Usage: /bing <player>");
			}
		}
		if(cmd.getName().equalsIgnoreCase("youtube") && sender instanceof Player){
			if(args.length == 1){
				boolean playerFound = false;
				Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
				for(Player target : players){
					if(target.getName().equalsIgnoreCase(args[0])){
						player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "YouTube:" + ChatColor.WHITE + " Your search for channels on YouTube titled " + target.getName() + " returned 1 result.");
						playerFound = true;
						break;
					}
				}
				if(!playerFound){
					// Unlike the other YouTube messages, this prefix has no colon after the name.
					player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "YouTube" + ChatColor.WHITE + " Your search for " + args[0] + " returned 0 results. Tell them to create their channel now!");
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "YouTube:" + ChatColor.WHITE + " You didn't search for anything! Usage: /youtube <player>");
			}
		}
		if(cmd.getName().equalsIgnoreCase("yahoo") && sender instanceof Player){
			if(args.length == 1){
				boolean playerFound = false;
				Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
				for(Player target : players){
					if(target.getName().equalsIgnoreCase(args[0])){
						// No space follows the colon here, so the prefix and "Your" run together
						// in chat.
						player.sendMessage(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "Yahoo:" + ChatColor.WHITE + "Your search for " + ChatColor.DARK_RED + target.getName() + ChatColor.WHITE + " returned 1 result. Player is online!");
						playerFound = true;
						break;
					}
				}
				if(!playerFound){
					player.sendMessage(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "Yahoo:" + ChatColor.WHITE + "Your search for " + ChatColor.DARK_RED + args[0] + ChatColor.WHITE + " returned 0 results!");
				}
			}else{
				player.sendMessage(ChatColor.DARK_BLUE + "" + ChatColor.BOLD + "Yahoo:" + ChatColor.WHITE + "You didn't search for anything!" + ChatColor.DARK_RED + "Usage: /yahoo <player>");
			}
		}
		// The generic lookup, with the same one-argument rule and case-insensitive match as the
		// others.
		if(cmd.getName().equalsIgnoreCase("search") && sender instanceof Player){
			if(args.length == 1){
				boolean playerFound = false;
				Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
				for(Player target : players){
					if(target.getName().equalsIgnoreCase(args[0])){
						player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "SearchEngines:" + ChatColor.WHITE + "Your search for " + ChatColor.RED + target.getName() + ChatColor.WHITE + " returned 1 result!");
						playerFound = true;
						break;
					}
				}if(!playerFound){
					player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "SearchEngines:" + ChatColor.WHITE + "Your search for " + ChatColor.RED + args[0] + ChatColor.WHITE + " returned 0 results!");
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "SearchEngines:" + ChatColor.WHITE + "You didn't search for anything!" + ChatColor.DARK_RED + "Usage: /search <player>");
			}
		}
		// Reached by every branch except the info banner, including successful lookups.
		return false;
	}
}
