/*
 * Drives the ct and ks commands through console lines on a test server and compares the exact
 * printed text. What a player is sent comes back with each line prefixed by the player's name in
 * brackets, and the tests build that from the expected console text with a regex.
 */
package com.renrorio.combattag.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrorio.combattag.StandInServer;

import java.io.File;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The ct and ks commands, for players and the console. */
class CommandsTest {
	static final String LINE = "---------------------\n";
	static final String CT_HELP = LINE + "/tag help - Display tag help.\n/tag reload - Reload Combattag plugin.\n/tag untag - Untag player.\n" + LINE;
	static final String KS_TOP_HELP = "/killstats top kills - Display top kills.\n/killstats top deaths - Display top deaths.\n/killstats top killstreak - Display top killstreak.\n";

	@TempDir
	File folder;

	@Test
	void ctShowsHelpAndUntagsForTheConsoleAndAdminsOnly() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex", "op Admin", "join Admin", "hit Steve Alex");
			// ct alone and tag help both print the same help block, so the console sees it twice.
			assertEquals(CT_HELP + CT_HELP, server.run("ct", "tag help"));
			// The (?m)^(.) pattern puts the bracketed name before the first character of every
			// line, turning console text into what Steve sees.
			assertEquals(CT_HELP.replaceAll("(?m)^(.)", "[Steve] $1"), server.run("command Steve /combattag help"));
			// An unknown subcommand from a tagged player is answered with the remaining combat
			// time, here the full 10 seconds since no ticks have run.
			assertEquals("[Steve] [CombatTag] You are in combat for 10 more seconds.\n", server.run("command Steve /ct foo"));
			assertEquals("[CombatTag] Usage: /tag untag <player>\n[CombatTag] That player is offline.\n", server.run("ct untag", "ct untag Nobody"));
			// ct untag Al untags Alex, so a partial name finds an online player; the second call
			// then finds Alex no longer tagged.
			assertEquals("[CombatTag] The player is no longer in combat.\n[CombatTag] That player is not in combat.\n", server.run("ct untag Al", "ct untag Alex"));
			assertEquals("[Steve] [CombatTag] You do not have permission.\n[Steve] [CombatTag] You do not have permission.\n",
					server.run("command Steve /ct untag Steve", "command Steve /ct reload"));
			assertEquals("[Admin] [CombatTag] Usage: /tag untag <player>\n[Admin] [CombatTag] That player is offline.\n"
					+ "[Admin] [CombatTag] The player is no longer in combat.\n[Admin] [CombatTag] You are not in combat.\n",
					server.run("command Admin /tag untag", "command Admin /tag untag Nobody", "command Admin /tag untag Steve", "command Admin /tag"));
			// Taking away combattag.check leaves Steve without even the plain ct command.
			server.run("grant Steve combattag.check false");
			assertEquals("[Steve] [CombatTag] You do not have permission.\n", server.run("command Steve /ct"));
		}
	}

	@Test
	void ksShowsOwnAndOthersStatsAndTopListsWithTheRank() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard")) {
			// Steve kills Alex, then Bob, then Alex kills Bob, giving Steve 2 kills, Alex 1 kill
			// and 1 death, and Bob 2 deaths.
			server.run("join Steve", "join Alex", "join Bob", "hit Steve Alex 20", "respawn Alex", "hit Steve Bob 20", "respawn Bob", "hit Alex Bob 20");
			String alex = "--- Killstats of Alex ---\nKills: 1\nDeaths: 1\nKillstreak: 1\n-------------------\n";
			assertEquals(alex.replaceAll("(?m)^(.)", "[Alex] $1"), server.run("command Alex /ks"));
			assertEquals(alex + alex.replaceAll("(?m)^(.)", "[Steve] $1"), server.run("ks Alex", "command Steve /killstats Alex"));
			// Only two players have kills, so the third rank prints an empty name and 0.
			String top = "1. Steve - 2\n2. Alex - 1\n3.  - 0\n";
			assertTrue(server.run("ks top kills").startsWith("--- Top Kills ---\n" + top));
			assertTrue(server.run("ks top deaths").startsWith("--- Top Deaths ---\n1. Bob - 2\n2. Alex - 1\n3.  - 0\n"));
			String bob = server.run("command Bob /ks top killstreak");
			// Bob has no killstreak, so he ranks third behind Steve's 2 and Alex's 1.
			assertTrue(bob.startsWith(("--- Top KillStreak ---\n" + top).replaceAll("(?m)^(.)", "[Bob] $1")) && bob.contains("[Bob] Your rank: 3\n"), bob);
			assertEquals(LINE + KS_TOP_HELP + LINE + "[CombatTag] No stats for that player.\n", server.run("ks top", "ks Nobody"));
			assertEquals("[Bob] [CombatTag] No stats for that player.\n", server.run("command Bob /ks Nobody"));
			server.run("grant Bob combattag.killstats.top false", "grant Bob combattag.killstats.check false");
			assertEquals(String.join("", Collections.nCopies(3, "[Bob] [CombatTag] You do not have permission.\n")),
					server.run("command Bob /ks top kills", "command Bob /ks top", "command Bob /ks"));
		}
	}
}
