package me.and3210123.SearchEngines;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Types lines into the stand-in server with the built plug-in, as its start does. */
class MainTest {
	/** What the server sent to one recipient, with the chat format codes left out. */
	static List<String> sent(String to, String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The constructor also stores this server in the static Bukkit.server, so the plug-in sees
		// whichever server was created last.
		Server server = new Server(new PrintStream(bytes, true, "UTF-8"));
		// plugin.yml and the main class are read from target/classes, so the plug-in must be
		// compiled, with its resources copied, before these tests run; load also calls onEnable.
		server.load(new File("target/classes"));
		// run stops at a "stop" line or at the end of input and then calls onDisable, so the
		// disable output appears even without "stop".
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		List<String> messages = new ArrayList<>();
		// Removes each section sign together with the character after it, which is how ChatColor
		// values appear in text.
		for (String line : bytes.toString("UTF-8").replaceAll("\u00a7.", "").split("\n")) {
			if (line.startsWith("[" + to + "] ")) {
				// Strips the brackets, the name and the space: for "Alice" that is 5 + 3 = 8
				// characters, so "[Alice] hi" gives "hi".
				messages.add(line.substring(to.length() + 3));
			}
		}
		return messages;
	}

	@Test
	void loadsAndUnloads() throws Exception {
		// Log records are printed under the name from plugin.yml, so these are the plug-in's
		// enable and disable log lines.
		assertEquals(Arrays.asList("SearchEngines loaded", "SearchEngines unloaded"), sent("SearchEngines", "stop"));
	}

	@Test
	void searchengineTellsAboutThePluginWithoutUsage() throws Exception {
		// No usage line follows, so onCommand returned true for /searchengine.
		assertEquals(Arrays.asList("-=[SearchEngines Plugin]=-", "For a list of available commands, type /searchengines",
				"Plugin by ExampleAuthor aka sample_dev", "NOTE: These are not real search engines. They cannot search the web!"),
				sent("Alice", "join Alice", "Alice /searchengine"));
	}

	@Test
	void searchenginesListsTheEngines() throws Exception {
		// The final "/searchengines" is the usage text from plugin.yml, which the server sends
		// when onCommand returns false.
		assertEquals(Arrays.asList("-=[SearchEngines List]=-", "YouTube: Usage: /youtube <player>", "Bing: Usage: /bing <player>",
				"Google: Usage: /google <player>", "Yahoo: Usage: /yahoo <player>", "Search:Usage: /search <player>", "/searchengines"),
				sent("Alice", "join Alice", "Alice /searchengines"));
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"google|Google: Your google for Bob returned 1 result. Player is online!|Google: Your google for Carol returned 0 results. Player is not online!",
			"bing|Bing: Your search for Bob returned 1 result.|Bing: Your search for Carol returned 0 results. This may be because player is not online, or bing sucks!",
			"youtube|YouTube: Your search for channels on YouTube titled Bob returned 1 result.|YouTube Your search for Carol returned 0 results. Tell them to create their channel now!",
			"yahoo|Yahoo:Your search for Bob returned 1 result. Player is online!|Yahoo:Your search for Carol returned 0 results!",
			"search|SearchEngines:Your search for Bob returned 1 result!|SearchEngines:Your search for Carol returned 0 results!"})
	void findsAnOnlinePlayerByWholeNameInAnyCase(String command, String found, String notFound) throws Exception {
		String usage = "/" + command + " <player>";
		// "bOB" still finds Bob, and Carol never joined; the usage text after each reply shows
		// that these commands return false.
		assertEquals(Arrays.asList(found, usage, notFound, usage),
				sent("Alice", "join Alice", "join Bob", "Alice /" + command + " bOB", "Alice /" + command + " Carol"));
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"google|Google: You didn't search for anything! Usage: /google <player>",
			"bing|Bing: You didn't search for anything! Usage: /bing <player>",
			"youtube|YouTube: You didn't search for anything! Usage: /youtube <player>",
			"yahoo|Yahoo:You didn't search for anything!Usage: /yahoo <player>",
			"search|SearchEngines:You didn't search for anything!Usage: /search <player>"})
	void searchesOnlyForExactlyOneName(String command, String nothing) throws Exception {
		String usage = "/" + command + " <player>";
		// Both no argument and two arguments give the "didn't search" message.
		assertEquals(Arrays.asList(nothing, usage, nothing, usage),
				sent("Alice", "join Alice", "join Bob", "Alice /" + command, "Alice /" + command + " Bob Alice"));
	}

	@Test
	void aPlayerWhoQuitIsFoundNoMore() throws Exception {
		// quit removes Bob from the server's online map before the search.
		assertEquals(Arrays.asList("Google: Your google for Bob returned 0 results. Player is not online!", "/google <player>"),
				sent("Alice", "join Alice", "join Bob", "quit Bob", "Alice /google Bob"));
	}

	@Test
	void theConsoleGetsTheUsageTextAlone() throws Exception {
		// A line starting with "/" is run as the console, and only the usage texts reach the
		// console here.
		assertEquals(Arrays.asList("/google <player>", "/searchengine"), sent("Console", "join Bob", "/google Bob", "/searchengine"));
	}
}
