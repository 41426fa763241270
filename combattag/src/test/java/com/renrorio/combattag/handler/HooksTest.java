/*
 * Loads chosen hook plugins into a test server and checks what CombatTag does through each:
 * placeholder values, region flags, teleport and move blocking, mode changes refused in combat,
 * and punishments charged on a combat log. BOTH holds the two tag lines printed when a hit tags
 * Steve and Alex.
 */
package com.renrorio.combattag.handler;

import static com.renrorio.combattag.StandInServer.TAG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrorio.combattag.StandInServer;
import com.renrorio.combattag.handler.worldguard.GodFlag;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What rests on the hooked plugins, each with its stand-in loaded. */
class HooksTest {
	static final String BOTH = "[Steve] " + TAG + "[Alex] " + TAG;

	@TempDir
	File folder;

	@Test
	void placeholdersGiveThePlayersNumbersAndLeaveUnknownOnesAsTyped() throws Exception {
		try (StandInServer server = new StandInServer(folder, "PlaceholderAPI", "WorldGuard")) {
			server.run("join Steve", "join Alex", "hit Steve Alex 20", "respawn Alex", "hit Steve Alex 20");
			// Steve has 2 kills, 0 deaths and a streak of 2, and Alex the reverse; an unknown
			// identifier, even one with the CombatTag prefix, is printed unchanged.
			assertEquals("2 0 2 %CombatTag_combattag_rank% %Other_kills%\n0 2 0\n",
					server.run("parse Steve %CombatTag_combattag_kills% %CombatTag_combattag_deaths% %CombatTag_combattag_killstreak% %CombatTag_combattag_rank% %Other_kills%",
							"parse Alex %CombatTag_combattag_kills% %CombatTag_combattag_deaths% %CombatTag_combattag_killstreak%"));
		}
	}

	@Test
	void worldGuardRegionsDenyingPvpGodFlyOrKillStats() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard", "Essentials")) {
			server.edit("config.yml", "DeathDropHeadChance: 25", "DeathDropHeadChance: 100");
			server.run("join Steve", "join Alex", "join Bob", "grant Bob combattag.regionbypass", "region world nopvp 100 0 0 120 255 20 pvp deny",
					"region world nostats 200 0 0 220 255 20 killstats deny", "region world arena 10 0 0 20 255 20 god deny",
					"region world arena 10 0 0 20 255 20 fly deny", "region world inner 15 0 0 25 255 20 god allow");
			// Steve stands inside nopvp, so Alex's hit prints nothing.
			assertEquals("", server.run("move Steve 110 64 0", "hit Alex Steve"));
			server.run("ess Alex god", "fly Alex", "ess Bob god", "fly Bob", "move Alex 12 64 0", "move Bob 12 64 0", "move Bob 16 64 0");
			// At x 16 Alex is in both arena, which denies god and fly, and inner, which allows
			// god, and the deny still wins; Bob, holding regionbypass, gets no message and keeps
			// god mode and flight.
			assertEquals("[Alex] [CombatTag] God mode is not allowed in this region.\n[Alex] [CombatTag] Flying is not allowed in this region.\n",
					server.run("move Alex 16 64 0", "move Bob 17 64 0"));
			assertTrue(server.run("status Bob").endsWith("may fly, flying, effects [], inventory [], god true, vanished false\n"));
			// Steve dies inside nostats, so the kill is not counted, yet respawn, head drop and
			// the untag 10 ticks later still happen, as PlayerDeath only returns after those
			// steps.
			server.run("move Steve 210 64 0", "grant Steve combattag.autorespawn", "hit Alex Steve 20");
			assertTrue(server.read("playerdata.yml").contains("Steve:\n    Kills: 0\n    KillStreak: 0\n    Deaths: 0\n  Alex:\n    Kills: 0"));
			server.tick(10);
			assertTrue(server.waitFor("").endsWith("Steve respawned\n[Steve] [CombatTag] You have been respawned.\nSteve drops [1 SKULL_ITEM:3 owner Steve]\n"
					+ "[Steve] [CombatTag] You are no longer in combat.\n"));
		}
	}

	@Test
	void pearlsAndChorusFruitCannotCarryATaggedPlayerIntoAPvpDenyRegion() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard")) {
			// Setting both items to allow shows that the pvp-deny region alone blocks these
			// teleports.
			server.edit("config.yml", "  EnderPearl: deny\n  ChorusFruit: deny", "  EnderPearl: allow\n  ChorusFruit: allow");
			server.run("join Steve", "join Alex", "region world nopvp 100 0 0 120 255 20 pvp deny", "hit Steve Alex");
			String kept = "[Alex] [CombatTag] You cannot enter a safe zone in combat.\nPlayerTeleportEvent cancelled\n";
			assertEquals(kept + kept, server.run("teleport Alex 110 64 0 ender_pearl", "teleport Alex 110 64 0 chorus_fruit"));
			// After the cancelled teleports Alex still has one pearl and one chorus fruit.
			assertTrue(server.run("status Alex").endsWith("inventory [1 ENDER_PEARL:0, 1 CHORUS_FRUIT:0]\n"));
		}
	}

	@Test
	void deniesWinOverAllowsAndATakenFlagNameIsReused() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard")) {
			// Region b denies pvp from x 10 to 30 and overlaps a at x 15, so Alex there is not
			// tagged; at x 35 only c applies, and the hit tags both.
			server.run("join Steve", "join Alex", "region world a 0 0 0 20 255 20 pvp allow", "region world b 10 0 0 30 255 20 pvp deny",
					"region world c 25 0 0 40 255 20 pvp allow", "move Alex 15 64 0");
			assertEquals("", server.run("hit Steve Alex", "move Alex 35 64 0"));
			assertEquals(BOTH, server.run("hit Steve Alex"));
			// A flag already registered under the name god is reused by GodFlag.setup rather than
			// a new one.
			StateFlag taken = WorldGuardPlugin.inst().getFlagRegistry().get("god");
			GodFlag.getInstance().setup();
			assertSame(taken, GodFlag.GOD);
		}
	}

	@Test
	void factionsSafezonesAllowNoTagAndKeepTaggedPlayersOutButTheWildernessDoesNot() throws Exception {
		try (StandInServer server = new StandInServer(folder, "Factions")) {
			// At x 33 Alex stands in the claimed safe zone, so the hit tags nobody; at x 31 he is
			// in the wilderness and the hit tags both.
			server.run("join Steve", "join Alex", "claim world 40 0", "move Alex 33 64 1");
			assertEquals("", server.run("hit Steve Alex"));
			server.run("move Alex 31 64 1");
			assertEquals(BOTH, server.run("hit Steve Alex"));
			// Walking back in while tagged is cancelled and pushes Alex back toward negative x.
			assertEquals("[Alex] [CombatTag] You cannot enter a safe zone in combat.\nAlex is pushed -1.0,0.1,0.0\nPlayerMoveEvent cancelled\n",
					server.run("move Alex 33 64 1"));
		}
	}

	@Test
	void aFreshTagTakesGodModeAndDisguiseKeepsVanishedInvisibilityAndRefusesThemAfter() throws Exception {
		try (StandInServer server = new StandInServer(folder, "Essentials", "LibsDisguises")) {
			// The hit removes Alex's god mode, invisibility and disguise, while vanished Bob keeps
			// both his invisibility and his vanish.
			server.run("join Steve", "join Alex", "join Bob", "ess Alex god", "disguise Alex", "effect Alex invisibility", "ess Bob vanish",
					"effect Bob invisibility", "hit Steve Alex", "hit Steve Bob");
			assertTrue(server.run("status Alex").endsWith("effects [], inventory [], god false, vanished false, disguised false\n"));
			assertTrue(server.run("status Bob").endsWith("effects [INVISIBILITY], inventory [], god false, vanished true, disguised false\n"));
			// Once tagged, Alex's later tries at god mode, flying and a disguise are each
			// cancelled with a message.
			assertEquals("[Alex] [CombatTag] You cannot use god mode in combat.\nGodStatusChangeEvent cancelled\n"
					+ "[Alex] [CombatTag] You cannot fly in combat.\nFlyStatusChangeEvent cancelled\n"
					+ "[Alex] [CombatTag] You cannot disguise in combat.\nDisguiseEvent cancelled\n",
					server.run("ess Alex god", "ess Alex fly", "disguise Alex"));
		}
	}

	@Test
	void aCombatLoggerLosesMoneyAndReputation() throws Exception {
		try (StandInServer server = new StandInServer(folder, "Vault", "Reputation")) {
			server.edit("config.yml", "DeathDropHeadChance: 25", "DeathDropHeadChance: 0");
			// Alex starts with 150 and 8 and after the punished join has 50.0 and 3, so the combat
			// log cost 100 money and 5 reputation.
			server.run("join Steve", "join Alex", "money Alex 150", "reputation Alex 8", "hit Steve Alex", "quit Alex");
			assertTrue(server.run("join Alex").endsWith("Punishments: [instantkill, expclear, command, money, reputation]\n"));
			assertTrue(server.run("status Alex").endsWith("balance 50.0, reputation 3\n"));
		}
	}
}
