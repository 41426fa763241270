/*
 * Plays out fights on a test server and checks the resulting YAML files and printed text: the
 * combat-log flag in data.yml, the three counters in playerdata.yml, auto-respawn, head drop and
 * the delayed untag on death. The PublicApi getters are read through the plugin's own class
 * loader.
 */
package com.renrorio.combattag.event;

import static com.renrorio.combattag.StandInServer.TAG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrorio.combattag.StandInServer;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Combat log, kill stats, death and the public API of the stats. */
class DeathTest {
	/**
	 * The three %d slots are Steve's kills, Steve's killstreak and Alex's deaths; every other
	 * counter stays 0 in these tests.
	 */
	static final String STATS = "Players:\n  Steve:\n    Kills: %d\n    KillStreak: %d\n    Deaths: 0\n  Alex:\n    Kills: 0\n    KillStreak: 0\n    Deaths: %d\n";

	@TempDir
	File folder;

	@Test
	void quittingOrABlacklistedKickWhileTaggedIsPunishedOnTheNextJoin() throws Exception {
		String punished = "Alex died\nAlex drops []\nUnknown command: broadcast Alex logged out in combat!\n[Alex] [CombatTag] You logged out in combat!\n"
				+ "[Alex] [CombatTag] Punishments: [instantkill, expclear, command]\n";
		try (StandInServer server = new StandInServer(folder)) {
			// A head chance of 0 keeps the drop list empty so the punishment output is exact.
			server.edit("config.yml", "DeathDropHeadChance: 25", "DeathDropHeadChance: 0");
			server.run("join Steve", "join Alex", "hit Steve Alex", "quit Alex");
			// Quitting while tagged stores the flag as the string true, and the next join clears
			// it to an empty map.
			assertEquals("CombatLog:\n  Alex: 'true'\n", server.read("data.yml"));
			assertEquals(punished, server.run("join Alex"));
			assertEquals("CombatLog: {}\n", server.read("data.yml"));
			String again = "Alex respawned\n[Alex] " + TAG;
			// After a kick for Too fast the next join prints no punishment, while a kick for
			// Spamming on the next line is punished like a quit.
			assertEquals(again, server.run("respawn Alex", "hit Steve Alex", "kick Alex Too fast", "join Alex"));
			assertEquals(again + punished, server.run("respawn Alex", "hit Steve Alex", "kick Alex Spamming", "join Alex"));
		}
	}

	@Test
	void aTaggedVictimKilledByHandCountsForBothAndRewardsTheStreak() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard")) {
			server.run("join Steve", "join Alex");
			assertEquals(String.format(STATS, 0, 0, 0), server.read("playerdata.yml"));
			// Three hand kills of a tagged Alex give 3, 3 and 3; the give command reported as
			// unknown shows the streak reward was run.
			String out = server.run("hit Steve Alex 20", "respawn Alex", "hit Steve Alex 20", "respawn Alex", "hit Steve Alex 20");
			assertEquals(String.format(STATS, 3, 3, 3), server.read("playerdata.yml"));
			assertTrue(out.contains("Unknown command: give Steve diamond 1\n"), out);
		}
	}

	@Test
	void untaggedVictimsArrowKillsAndDisabledWorldsCountNothing() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard")) {
			server.edit("config.yml", "disabled-worlds:\n- world_peaceful", "disabled-worlds: []");
			// Alex is in a pvp-deny region, so the killing hit prints no tag lines and, with no
			// tag, counts no stats.
			server.run("join Steve", "join Alex", "region world arena 10 0 0 20 255 20 pvp deny", "move Alex 15 64 0");
			assertTrue(server.run("hit Steve Alex 20", "respawn Alex", "move Alex 0 64 0").startsWith("Alex died\n"));
			// The arrow kill fails PlayerDeath's check that the damager is a Player; the last
			// kill, in world_peaceful, is expected to count nothing as well.
			server.run("shoot Steve Alex 20", "quit Alex", "join Alex world_peaceful", "hit Steve Alex 20");
			assertEquals(String.format(STATS, 0, 0, 0), server.read("playerdata.yml"));
		}
	}

	@Test
	void aDeadHolderOfThePermissionRespawnsOnEachVersionDropsAHeadAndIsUntaggedLater() throws Exception {
		// Each server version string takes a different respawn branch in PlayerDeath, and each run
		// gets its own folder.
		for (String version : new String[] { "v1_8_R3", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1", "v1_13_R1", "v1_13_R2" }) {
			try (StandInServer server = new StandInServer(version, new File(folder, version))) {
				server.edit("config.yml", "DeathDropHeadChance: 25", "DeathDropHeadChance: 100");
				server.run("join Steve", "join Alex", "grant Alex combattag.autorespawn");
				assertEquals("[Steve] " + TAG + "[Alex] " + TAG + "Alex died\nAlex respawned\n[Alex] [CombatTag] You have been respawned.\n"
						+ "Alex drops [1 SKULL_ITEM:3 owner Alex]\n", server.run("hit Steve Alex 20"), version);
				// The untag task runs 10 ticks after death, so after 9 Alex is still tagged and
				// the tenth tick sends the untag message.
				server.tick(9);
				assertTrue(server.run("command Alex /ct").contains("You are in combat"));
				server.tick(1);
				assertTrue(server.waitFor("").endsWith("[Alex] [CombatTag] You are no longer in combat.\n"));
			}
		}
		try (StandInServer server = new StandInServer(folder)) {
			server.edit("config.yml", "DeathDropHeadChance: 25", "DeathDropHeadChance: 0");
			// The replace strips the two tag lines, leaving the death and an empty drop list at 0
			// percent, with no respawn since Alex lacks the permission.
			assertEquals("Alex died\nAlex drops []\n", server.run("join Steve", "join Alex", "hit Steve Alex 20").replace("[Steve] " + TAG + "[Alex] " + TAG, ""));
		}
	}

	@Test
	void thePublicApiGivesTheStoredStats() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard")) {
			server.run("join Steve", "join Alex", "hit Steve Alex 20");
			// PublicApi is loaded through the plugin's own class loader and called by reflection,
			// so it reads the data of the plugin the server enabled.
			Class<?> api = server.server.getPluginManager().getPlugin("CombatTag").getClass().getClassLoader().loadClass("com.renrorio.combattag.main.PublicApi");
			Player steve = server.server.getPlayer("Steve");
			Player alex = server.server.getPlayer("Alex");
			assertEquals(1, api.getMethod("getKills", Player.class).invoke(null, steve));
			assertEquals(1, api.getMethod("getKillstreak", Player.class).invoke(null, steve));
			assertEquals(1, api.getMethod("getDeaths", Player.class).invoke(null, alex));
			assertEquals(0, api.getMethod("getDeaths", Player.class).invoke(null, steve));
		}
	}
}
