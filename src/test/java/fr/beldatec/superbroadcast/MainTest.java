/*
 * Runs the plugin through the stub server: each test writes config.yml, loads the plugin and types
 * lines as "sender command args". Stdout goes into out, which run() returns and clears, so each
 * check sees only the output since the last one.
 */
package fr.beldatec.superbroadcast;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	void config(String values) throws IOException {
		// The prefix '&6%player_name% ' shows up as "§6Steve " when Steve sends.
		Files.writeString(Files.createDirectories(plugins.getRoot().toPath().resolve("SuperBroadcast"))
				.resolve("config.yml"), "superbroadcast: {prefix: '&6%player_name% ', " + values + "}");
	}

	String start(String... lines) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.load(plugins.getRoot(), true);
		assertEquals("[SuperBroadcast] Plugin ON\n", run());
		return run(lines);
	}

	String run(String... lines) throws Exception {
		for (String line : lines) {
			Bukkit.run(line);
		}
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	@Test
	public void start() throws Exception {
		// Without PlaceholderAPI, loading must fail with a message that names it.
		assertTrue(assertThrows(RuntimeException.class, () -> Bukkit.load(plugins.getRoot(), false))
				.getMessage().contains("PlaceholderAPI"));
		assertTrue(start("Steve sbc").endsWith("§cNo message.\n"));
		config("");
		assertEquals("Steve: §6Steve x \n", start("Steve sbc x"));
	}

	@Test
	public void broadcast() throws Exception {
		config("");
		// Alex joins through a line holding only his name, so he gets the broadcast before Steve.
		assertEquals("Alex: §6Steve Hi §aall \nSteve: §6Steve Hi §aall \n", start("Alex", "Steve sbc Hi &aall"));
		config("separateur: true");
		assertEquals("Steve: \nSteve: §6Steve Hi \nSteve: \n", start("Steve superbroadcast Hi"));
	}

	@Test
	public void noMessage() throws Exception {
		config("separateur: true, no-message: none");
		// The separators and the no-message text reach only the sender, not Alex.
		assertEquals("Steve: \nSteve: §6Steve none\nSteve: \n", start("Alex", "Steve sbc"));
	}

	@Test
	public void reload() throws Exception {
		config("reload: old");
		assertEquals("Steve: §6Steve old\n", start("Steve sbcr"));
		config("reload: new, separateur: true");
		assertEquals("Steve: §6Steve new\n", run("Steve sbcr now", "Steve superbroadcastreload"));
	}

	@Test
	public void console() throws Exception {
		config("");
		// Console commands print nothing and send Alex no broadcast.
		assertEquals("", start("Alex", "console sbc hi"));
	}
}
