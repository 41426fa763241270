/*
 * Drives a StandInServer through scripted commands and checks the text each step prints, covering
 * when a hit tags a player, how the countdown runs and ends, and what a tag takes away or forbids.
 * Each test joins fresh players into a new server in its own temporary folder and closes the
 * server when done. Config edits are made mid-test and then act on the very next commands, so the
 * order of steps is part of what each test checks.
 */
package com.renrorio.combattag.system;

import static com.renrorio.combattag.StandInServer.TAG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renrorio.combattag.StandInServer;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tagging, the countdown, what a fresh tag takes away and the restrictions while tagged. */
class TaggingTest {
	/**
	 * The expected output when one action tags both players: Steve's tag line first, then Alex's.
	 */
	static final String BOTH = "[Steve] " + TAG + "[Alex] " + TAG;

	@TempDir
	File folder;

	@Test
	void handArrowPetAndListedPotionTagBothSidesButAPearlDoesNot() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex");
			// Both players must be untagged between cases so the next action is judged on its own
			// rather than extending an existing tag.
			String untag = "ct untag Steve\nct untag Alex";
			assertEquals(BOTH, server.run("hit Steve Alex"));
			server.run(untag.split("\n"));
			assertEquals(BOTH, server.run("shoot Steve Alex"));
			server.run(untag.split("\n"));
			// An ender pearl projectile tags no one, so no untag is needed before the pet case.
			assertEquals("", server.run("shoot Steve Alex pearl"));
			assertEquals(BOTH, server.run("pet Steve Alex"));
			server.run(untag.split("\n"));
			// A self-splash of weakness and a slowness splash with no target named must both print
			// nothing, while poison thrown at Alex tags both sides.
			assertEquals("", server.run("splash Steve weakness Steve", "splash Steve slow"));
			assertEquals(BOTH, server.run("splash Steve poison Alex"));
		}
	}

	@Test
	void noTagInDisabledWorldsOrWithTheBypassAndMonstersTagOnlyWithTagMob() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex", "join Peace world_peaceful", "op Admin", "join Admin");
			// Peace sits in world_peaceful, so only the attacker Steve gets tagged.
			assertEquals("[Steve] " + TAG, server.run("hit Steve Peace"));
			// Admin is an operator, so only the victim Alex is tagged, and the /ct check that
			// follows confirms Admin stayed untagged.
			assertEquals("[Alex] " + TAG, server.run("hit Admin Alex"));
			assertEquals("[Admin] [CombatTag] You are not in combat.\n", server.run("command Admin /ct"));
			server.run("join Bob", "join Carl");
			// With TagMob on, a monster hitting Bob or Carl shooting a monster each tags that one
			// player.
			assertEquals("[Bob] " + TAG + "[Carl] " + TAG, server.run("hit monster Bob", "shoot Carl monster"));
			server.edit("config.yml", "TagMob: true", "TagMob: false");
			// Dan joins after TagMob is turned off, so he has no tag before the three monster
			// actions.
			server.run("join Dan");
			assertEquals("", server.run("hit monster Dan", "hit Dan monster", "shoot Dan monster"));
		}
	}

	@Test
	void countdownUntagsAtZeroAndANewHitRestartsIt() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex", "hit Steve Alex");
			// At 20 ticks a second, 40 ticks take the 10-second tag down to the 8 shown next.
			server.tick(40);
			assertEquals("[Alex] [CombatTag] You are in combat for 8 more seconds.\n", server.run("command Alex /ct"));
			// The re-hit restarts the countdown at 10, so 180 ticks (9 seconds) leave 1 second.
			server.run("hit Steve Alex");
			server.tick(180);
			assertEquals("[Alex] [CombatTag] You are in combat for 1 more seconds.\n", server.run("command Alex /ct"));
			server.tick(40);
			// The expiry message only shows up after the last ticks, so it is read through waitFor
			// rather than from run's output.
			assertTrue(server.waitFor("").contains("[Alex] [CombatTag] You are no longer in combat.\n"));
			assertEquals("[Alex] [CombatTag] You are not in combat.\n", server.run("command Alex /ct"));
		}
	}

	@Test
	void aFreshTagTakesFlightGlidingCreativeAndInvisibility() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex", "fly Alex", "glide Alex", "gamemode Alex creative", "effect Alex invisibility");
			// The status line lists the creative mode, flight, gliding and invisibility that the
			// hit must remove.
			assertEquals("Alex at world 0.0 64.0 0.0, health 20.0, exp 0.0, CREATIVE, may fly, flying, gliding, effects [INVISIBILITY], inventory []\n", server.run("status Alex"));
			server.run("hit Steve Alex");
			// Health drops from 20.0 to 19.0 from the hit, and every listed state is gone.
			assertEquals("Alex at world 0.0 64.0 0.0, health 19.0, exp 0.0, SURVIVAL, effects [], inventory []\n", server.run("status Alex"));
		}
	}

	@Test
	void eachDeniedActionIsCancelledWithItsMessageWhileTagged() throws Exception {
		// Each pair holds a command and the wording the denial message must contain for it.
		String[][] denied = { { "break Alex", "break blocks" }, { "place Alex", "place blocks" }, { "craft Alex", "craft" },
				{ "open Alex chest", "open storage" }, { "open Alex workbench", "craft" }, { "open Alex furnace", "use a furnace" },
				{ "open Alex enchanting", "enchant" }, { "open Alex anvil", "use an anvil" }, { "open Alex brewing", "brew" },
				{ "drop Alex", "drop items" }, { "pickup Alex", "pick up items" }, { "gamemode Alex spectator", "change gamemode" },
				{ "use Alex ender_pearl", "use ender pearls" }, { "use Alex chorus_fruit", "eat chorus fruit" },
				{ "teleport Alex 5 64 5 command", "teleport" }, { "fly Alex", "fly" }, { "glide Alex", "glide" },
				{ "splash Steve invisibility Alex", "become invisible" }, { "command Alex /spawn", "use /spawn" } };
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex");
			// Before the tag, using a pearl or chorus fruit prints nothing, so the denials below
			// come from the tag alone.
			assertEquals("", server.run("use Alex ender_pearl", "use Alex chorus_fruit"));
			server.run("hit Steve Alex");
			for (String[] action : denied) {
				String out = server.run(action[0]);
				assertTrue(out.startsWith("[Alex] [CombatTag] You cannot " + action[1] + " in combat.\n") && out.endsWith(" cancelled\n"), out);
			}
			// A second pickup right after the first is cancelled without repeating the message.
			assertEquals("PlayerPickupItemEvent cancelled\n", server.run("pickup Alex"));
			server.tick(60);
			// After 60 more ticks the pickup message is printed again.
			assertTrue(server.run("pickup Alex").startsWith("[Alex] [CombatTag] You cannot pick up items in combat.\n"));
			// Opening a player inventory and switching to adventure mode stay allowed while
			// tagged.
			assertEquals("", server.run("open Alex player", "gamemode Alex adventure"));
		}
	}

	@Test
	void theCommandListBlocksListedCommandsOrAllButListedOnes() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex", "hit Steve Alex");
			assertTrue(server.run("command Alex /home").startsWith("[Alex] [CombatTag] You cannot use /home in combat."));
			// Matching ignores case, and the message keeps the command as typed.
			assertTrue(server.run("command Alex /HOME").startsWith("[Alex] [CombatTag] You cannot use /HOME in combat."));
			assertEquals("[Alex] [CombatTag] You are in combat for 10 more seconds.\n", server.run("command Alex /ct"));
			server.edit("config.yml", "CommandListType: blacklist", "CommandListType: whitelist");
			// In whitelist mode the unlisted /home passes through to the server, which does not
			// know it, while the listed /ct is now the one blocked.
			assertEquals("Unknown command: home\n", server.run("command Alex /home"));
			assertEquals("Unknown command: HOME\n", server.run("command Alex /HOME"));
			assertTrue(server.run("command Alex /ct").startsWith("[Alex] [CombatTag] You cannot use /ct in combat."));
		}
	}

	@Test
	void pearlAndChorusTeleportsGiveTheItemBackOrResetTheTagButOnlyChorusFallsToTeleportation() throws Exception {
		try (StandInServer server = new StandInServer(folder)) {
			server.run("join Steve", "join Alex", "hit Steve Alex", "teleport Alex 5 64 5 ender_pearl", "teleport Alex 5 64 5 chorus_fruit");
			// With both items set to deny, each teleport is undone and the item used is put back
			// in the inventory.
			assertTrue(server.run("status Alex").endsWith("inventory [1 ENDER_PEARL:0, 1 CHORUS_FRUIT:0]\n"));
			server.edit("config.yml", "  EnderPearl: deny\n  ChorusFruit: deny", "  EnderPearl: allow\n  ChorusFruit: allow");
			// The tag falls to 8 seconds here, so the 10 read after the teleports shows they reset
			// it.
			server.tick(40);
			assertEquals("", server.run("teleport Alex 5 64 5 ender_pearl", "teleport Alex 6 64 6 chorus_fruit"));
			assertEquals("[Alex] [CombatTag] You are in combat for 10 more seconds.\n", server.run("command Alex /ct"));
			server.edit("config.yml", "TeleportItemResetTagTime: true", "TeleportItemResetTagTime: false");
			// With the reset off, a pearl teleport still goes through silently, but a chorus
			// teleport falls to the general teleport denial.
			assertEquals("", server.run("teleport Alex 7 64 7 ender_pearl"));
			assertEquals("[Alex] [CombatTag] You cannot teleport in combat.\nPlayerTeleportEvent cancelled\n", server.run("teleport Alex 8 64 8 chorus_fruit"));
			// The position is the pearl's 7,7 target, not the denied chorus target.
			assertTrue(server.run("status Alex").startsWith("Alex at world 7.0 64.0 7.0"));
		}
	}

	@Test
	void aTaggedPlayerIsPushedBackFromAPvpDenyRegionWithOneMessage() throws Exception {
		try (StandInServer server = new StandInServer(folder, "WorldGuard")) {
			// The region covers x 10 to 20, y 0 to 255 and z 0 to 20, so x 15 at y 64 lies inside
			// it.
			server.run("join Steve", "join Alex", "region world spawn 10 0 0 20 255 20 pvp deny");
			// Untagged, Steve can walk in and out of the region with no output.
			assertEquals("", server.run("move Steve 15 64 0", "move Steve 0 64 0"));
			server.run("hit Steve Alex");
			// The push is one block back along x with a small upward lift.
			String pushed = "Alex is pushed -1.0,0.1,0.0\nPlayerMoveEvent cancelled\n";
			assertEquals("[Alex] [CombatTag] You cannot enter a safe zone in combat.\n" + pushed, server.run("move Alex 15 64 0"));
			// The second attempt gets the push but no repeated message.
			assertEquals(pushed, server.run("move Alex 15 64 0"));
			server.edit("config.yml", "Safezone-KnockBack: true", "Safezone-KnockBack: false");
			// With knockback off, the move is only cancelled.
			assertEquals("PlayerMoveEvent cancelled\n", server.run("move Alex 15 64 0"));
		}
	}
}
