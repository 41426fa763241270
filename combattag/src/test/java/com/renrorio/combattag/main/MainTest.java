/*
 * Starts the plugin on a test server and checks its start-up log and the four files it writes. It
 * also runs the update check against a local HTTP server and against a closed port, and runs the
 * reload command.
 */
package com.renrorio.combattag.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrorio.combattag.StandInServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	File folder;

	@Test
	void enablesThroughPluginYmlWritesItsFilesAndReportsEachHook() throws Exception {
		// With none of these loaded every hook reports Disabled; with all loaded each reports
		// Enabled.
		String[] hooks = { "Essentials", "LibsDisguises", "WorldEdit", "WorldGuard", "Factions", "Vault", "Reputation", "PlaceholderAPI" };
		try (StandInServer server = new StandInServer(folder)) {
			String out = server.waitFor("Enabled");
			assertTrue(out.contains("[Combattag] Enabling\n[Combattag] Enabled\n[Combattag] Server Version: 1.12.2-R0.1-SNAPSHOT"));
			for (String hook : hooks) {
				assertTrue(out.contains("Plugin " + hook + " Hook Disabled"), hook);
			}
			for (String name : new String[] { "config.yml", "lang.yml", "data.yml", "playerdata.yml" }) {
				assertTrue(server.file(name).isFile(), name);
			}
		}
		try (StandInServer server = new StandInServer(new File(folder, "all"), hooks)) {
			String out = server.waitFor("Enabled");
			for (String hook : hooks) {
				assertTrue(out.contains("Plugin " + hook + " Hook Enabled"), hook);
			}
		}
	}

	@Test
	void announcesANewerVersionAndSaysWhenTheLookupFails() throws Exception {
		HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		site.createContext("/", exchange -> {
			// The site answers 1.1 only to the query resource=65812 and 1.0 to any other, and the
			// test expects that answer to be announced as newer.
			byte[] body = (exchange.getRequestURI().getQuery().equals("resource=65812") ? "1.1" : "1.0").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		site.start();
		// The property replaces Updater's address, so the resource id is appended right after
		// resource= and the request reaches this site.
		System.setProperty("combattag.updater", "http://127.0.0.1:" + site.getAddress().getPort() + "/?resource=");
		try (StandInServer server = new StandInServer(new File(folder, "newer"))) {
			// The check answers 20 ticks after start, and tick waits for the word update before it
			// returns.
			server.tick(20);
			assertTrue(server.waitFor("New update available").contains("[Combattag] New update available."));
			server.run("join Steve", "op Admin", "join Admin");
			server.tick(20);
			// A joining op gets the download message once another 20 ticks pass.
			assertTrue(server.waitFor("[Admin]").endsWith("[Admin] [Combattag] New updates available. Download at https://www.spigotmc.org/resources/combattag.65812/\n"));
		} finally {
			site.stop(0);
		}
		System.setProperty("combattag.updater", StandInServer.CLOSED_PORT);
		try (StandInServer server = new StandInServer(new File(folder, "down"))) {
			// After 19 ticks nothing about updates has printed; the twentieth tick sets off the
			// failed lookup on the closed port.
			server.tick(19);
			assertTrue(!server.waitFor("").contains("update"));
			server.tick(1);
			assertTrue(server.waitFor("Could not check").contains("[Combattag] Could not check for update!"));
			// Permission combattag.admin alone, without op, is enough to get the failure message
			// on join.
			server.run("grant Admin combattag.admin", "join Admin");
			server.tick(20);
			assertTrue(server.waitFor("[Admin]").endsWith("[Admin] Could not check for update!\n"));
		}
	}

	@Test
	void reloadReadsTheEditedFilesAgain() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			assertEquals("[CombatTag] CombatTag reloaded.\n", server.run("ct reload"));
			// Writing a new lang.yml with its own Prefix and PluginReload text shows that reload
			// reads the file from disk again.
			Files.write(server.file("lang.yml").toPath(), "Prefix: '&7[Edited] '\nMessages:\n  PluginReload: 'Read again.'\n".getBytes(StandardCharsets.UTF_8));
			assertEquals("[Edited] Read again.\n", server.run("tag reload"));
		}
	}
}
