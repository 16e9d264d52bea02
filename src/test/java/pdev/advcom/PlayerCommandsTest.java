/*
 * Checks the player commands one by one by chatting them. It looks at the effects on players, on
 * the world and on the printed log, and at the TAG-prefixed messages each player gets. Each test
 * starts from a freshly loaded plugin and joins players either as ops or with single permission
 * nodes. Some tests also read the plugin's own lists, such as godplayers. The last test checks
 * that a player without rights is refused ten commands with no side effects, and that an op who
 * gives no arguments gets one "missing" message per command.
 */
package pdev.advcom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends PluginTest {

	@Test
	void helpListsOnlyPermittedCommandsAndTheConsoleGetsTheFixedText() throws Exception {
		// Bob only has the spawn node, so help lists /achelp and /spawn and nothing else.
		Player bob = server.join("bob", false, "advcom.user.spawn");
		bob.chat("/achelp");
		assertEquals(Arrays.asList(TAG.trim() + " Help:", "/achelp - this Menu", "/spawn - Teleports you to Spawn"), bob.getMessages());
		server.dispatchCommand(server.getConsoleSender(), "achelp");
		// The console gets no help list; its fixed reply ends up in the printed log under a
		// [console] prefix.
		assertTrue(printed().contains("[console] Currently, the commands are only available in-game!"));
	}

	@Test
	void gameMode() {
		Player alex = server.join("alex", true);
		alex.chat("/gm 1");
		assertEquals(GameMode.CREATIVE, alex.getGameMode());
		alex.chat("/gm 0");
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		alex.chat("/gm 2");
		// /gm 1 and /gm 0 send no message, so the error for 2 is alex's first message: only 1 and
		// 0 are accepted.
		assertEquals(TAG + "not a valid GameMode! (1/0)", alex.getMessages().get(0));
	}

	@Test
	void killPlayerInEachWay() throws Exception {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		alex.chat("/kp bob");
		assertEquals(0, bob.getHealth());
		// The explosion is logged at bob's spot, 0.5, 64, 0.5, with power 4.
		alex.chat("/kp bob explode");
		assertTrue(printed().contains("explosion of power 4.0 at 0.5 64.0 0.5"));
		alex.chat("/kp bob burn");
		assertEquals(10000, bob.getFireTicks());
		alex.chat("/kp bob poison");
		PotionEffect poison = bob.getActivePotionEffects().iterator().next();
		assertEquals(Arrays.asList(PotionEffectType.POISON, 1000, 1), Arrays.asList(poison.getType(), poison.getDuration(), poison.getAmplifier()));
		alex.chat("/kp bob fall");
		// "fall" lifts bob 200 blocks, from 64 to 264, and "out" below drops him 100, from 64 to
		// -36.
		assertAt(bob, 0.5, 264, 0.5);
		alex.chat("/kp bob out");
		assertAt(bob, 0.5, -36, 0.5);
		// From 3.3, 3.7 the spawns are placed by bob's block, 3, 3: the creeper on it, then a
		// zombie three blocks off each way on x and z.
		bob.teleport(new Location(world, 3.3, 64, 3.7));
		alex.chat("/kp bob creeper");
		alex.chat("/kp bob zombie");
		List<String> spawned = new ArrayList<String>();
		for (Entity entity : world.getEntities())
			spawned.add(entity.getType() + " " + entity.getLocation().getBlockX() + " " + entity.getLocation().getBlockZ());
		assertEquals(Arrays.asList("CREEPER 3 3", "ZOMBIE 0 3", "ZOMBIE 6 3", "ZOMBIE 3 0", "ZOMBIE 3 6"), spawned);
		alex.chat("/kp bob wall");
		// The box from 2, 62, 2 to 4, 66, 4 holds 3 × 5 × 3 = 45 blocks, and every one is stone,
		// while bob is set to the centre of his block.
		assertEquals(45, count(Material.STONE, 2, 62, 2, 4, 66, 4));
		assertAt(bob, 3.5, 64, 3.5);
		alex.chat("/kp bob drown");
		alex.chat("/kp carl");
		// These are alex's first two messages, so none of the kills above sent him anything:
		// "drown" is an unknown kind and carl never joined.
		assertEquals(Arrays.asList(TAG + "this kind of death does not exist!", TAG + "Player not found!"), alex.getMessages().subList(0, 2));
	}

	@Test
	void killAllSparesOnlyAnOpSender() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		Player carl = server.join("carl", false, "advcom.admin.killall");
		alex.chat("/killall");
		// Alex is an op and sent the command, so he is spared; carl's killall node does not
		// protect him.
		assertEquals(Arrays.asList(20.0, 0.0, 0.0), Arrays.asList(alex.getHealth(), bob.getHealth(), carl.getHealth()));
		assertEquals(Arrays.asList(TAG + "Killed all!"), alex.getMessages());
		bob.setHealth(20);
		carl.chat("/killall");
		// When carl, who is not an op, runs it, everyone dies, carl himself included.
		assertEquals(Arrays.asList(0.0, 0.0, 0.0), Arrays.asList(alex.getHealth(), bob.getHealth(), carl.getHealth()));
	}

	@Test
	void godAndUngodAndDisableEndingGodMode() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		alex.chat("/god");
		alex.chat("/god bob");
		for (Player god : new Player[] {alex, bob})
			assertEquals("true true 9999 9999 0.3 0.3", flight(god));
		// The list keeps the order of the /god calls.
		assertEquals(Arrays.asList(alex, bob), plugin.godplayers);
		alex.chat("/ungod bob");
		// Ungod gives back flight off, food 20, no-damage ticks 0, walk speed 0.2 and fly speed
		// 0.1.
		assertEquals("false false 20 0 0.2 0.1", flight(bob));
		assertEquals(Arrays.asList(alex), plugin.godplayers);
		// Disabling the plugin ungods alex, who is still in the list.
		server.disable();
		assertEquals("false false 20 0 0.2 0.1", flight(alex));
	}

	/**
	 * Joins the six values into one string so that one assert checks them all.
	 */
	private static String flight(Player player) {
		return player.getAllowFlight() + " " + player.isFlying() + " " + player.getFoodLevel() + " " + player.getNoDamageTicks() + " " + player.getWalkSpeed() + " " + player.getFlySpeed();
	}

	@Test
	void setSpawnAndSpawnClimbToTwoFreeBlocks() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false, "advcom.user.spawn");
		// The spawn is kept by block: x 10.7 floors to 10 and z -3.2 floors to -4.
		alex.teleport(new Location(world, 10.7, 64, -3.2));
		alex.chat("/setspawn");
		// With stone and glass in the two lowest blocks of the spawn column, /spawn climbs to y 66
		// and puts bob at the block centre 10.5, -3.5.
		world.getBlockAt(10, 64, -4).setType(Material.STONE);
		world.getBlockAt(10, 65, -4).setType(Material.GLASS);
		bob.chat("/spawn");
		assertAt(bob, 10.5, 66, -3.5);
		assertEquals(Arrays.asList(TAG + "set spawn point!"), alex.getMessages());
	}

	@Test
	void healSelfAndOther() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		for (Player hurt : new Player[] {alex, bob}) {
			hurt.setHealth(3);
			hurt.setFoodLevel(4);
		}
		alex.chat("/heal");
		alex.chat("/heal bob");
		assertEquals(Arrays.asList(20.0, 20, 20.0, 20), Arrays.asList(alex.getHealth(), alex.getFoodLevel(), bob.getHealth(), bob.getFoodLevel()));
		// Healing someone else tells the sender the target's name, and the target gets the plain
		// refill notice.
		assertEquals(TAG + "Life and food from bob gets refilled!", last(alex));
		assertEquals(Arrays.asList(TAG + "Life and food gets refilled!"), bob.getMessages());
	}

	@Test
	void invisibleAndVisible() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		alex.chat("/invisible");
		assertFalse(bob.canSee(alex));
		alex.chat("/visible");
		assertTrue(bob.canSee(alex));
	}

	@Test
	void hidePlayersSkipsInvisibleHolders() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false, "advcom.user.hideplayers");
		Player carl = server.join("carl", false);
		bob.chat("/hideplayers");
		// Hidden players are those without the node: carl disappears for bob, but alex, an op,
		// stays visible.
		assertEquals(Arrays.asList(true, false), Arrays.asList(bob.canSee(alex), bob.canSee(carl)));
		bob.chat("/showplayers");
		assertTrue(bob.canSee(carl));
	}

	@Test
	void afkTogglesAndHoldsThePlayer() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false, "advcom.user.afk");
		bob.chat("/afk");
		// The afk notice goes to alex, the op, and it is all he receives.
		assertEquals(Arrays.asList(TAG + "bob is now AFK!"), alex.getMessages());
		assertEquals(9999, bob.getNoDamageTicks());
		bob.move(new Location(world, 5, 64, 5));
		// While afk, bob's move is refused, and after the second /afk his no-damage ticks go back
		// to 0 and he can move.
		assertAt(bob, 0.5, 64, 0.5);
		bob.chat("/afk");
		assertEquals(TAG + "bob is no longer AFK!", last(alex));
		assertEquals(0, bob.getNoDamageTicks());
		bob.move(new Location(world, 5, 64, 5));
		assertAt(bob, 5, 64, 5);
	}

	@Test
	void reportReachesOnlyOpsWithoutUsageText() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false, "advcom.user.report");
		Player carl = server.join("carl", false);
		bob.chat("/report need help");
		// Only the op gets the report, in red as [bob]: with the text after it in white; the
		// sender gets no reply and no usage text.
		assertEquals(Arrays.asList("\u00a7c[bob]:\u00a7f need help"), alex.getMessages());
		assertTrue(carl.getMessages().isEmpty());
		assertTrue(bob.getMessages().isEmpty());
	}

	@Test
	void itemByIdOrNameThroughTheServersGive() {
		Player alex = server.join("alex", true);
		alex.chat("/i 20");
		alex.chat("/i wood_axe 3");
		// ID 20 gives one glass in slot 0 and the name wood_axe with count 3 fills slot 1.
		assertEquals("[GLASS x1, WOOD_AXE x3]", Arrays.asList(alex.getInventory().getContents()).subList(0, 2).toString());
		alex.chat("/i");
		// With no argument the error is alex's third message.
		assertEquals(TAG + "ItemID is missing!", alex.getMessages().get(2));
	}

	@Test
	void upPlacesGlassUnlessBlocked() {
		Player alex = server.join("alex", true);
		alex.chat("/up 10");
		// From y 64, /up 10 puts glass at y 74 and alex on top of it at 75.
		assertEquals(Material.GLASS, world.getBlockAt(0, 74, 0).getType());
		assertAt(alex, 0.5, 75, 0.5);
		world.getBlockAt(0, 80, 0).setType(Material.STONE);
		alex.chat("/up 4");
		// The stone at y 80 is in the space /up 4 would need above y 75, so alex gets "Blocked!"
		// and stays where he is.
		assertEquals(TAG + "Blocked!", alex.getMessages().get(0));
		assertAt(alex, 0.5, 75, 0.5);
	}

	@Test
	void teleportAllToTheSender() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		Player carl = server.join("carl", false);
		alex.teleport(new Location(world, 10, 70, -10));
		alex.chat("/tpall");
		// Each player is moved to alex's exact location, not to a block centre.
		assertAt(bob, 10, 70, -10);
		assertAt(carl, 10, 70, -10);
	}

	@Test
	void deniedWithoutPermissionAndMissingArguments() {
		Player bob = server.join("bob", false);
		for (String command : new String[] {"/gm 1", "/kp bob", "/god", "/heal", "/freeze bob", "/jail bob", "/i 1", "/up 3", "/setwarp x", "/td"})
			bob.chat(command);
		// Each of the ten commands gives one TAG line, the refusal, once the untagged usage lines
		// are dropped.
		assertEquals(Collections.nCopies(10, DENIED), withoutUsage(bob.getMessages()));
		assertEquals(Arrays.asList(GameMode.SURVIVAL, 20.0, null), Arrays.asList(bob.getGameMode(), bob.getHealth(), bob.getInventory().getContents()[0]));
		// None of the refused commands changed the plugin's lists or the weather.
		assertTrue(plugin.godplayers.isEmpty() && plugin.frozenplayers.isEmpty() && plugin.aktJails.isEmpty() && plugin.warps.isEmpty() && !world.hasStorm());
		Player alex = server.join("alex", true);
		for (String command : new String[] {"/gm", "/kp", "/freeze", "/jail", "/up", "/setwarp", "/protect", "//set"})
			alex.chat(command);
		// Run without arguments, each command from alex gives its own "missing" message, in the
		// same order as the commands.
		assertEquals(Arrays.asList(TAG + "GameMode is missing (1/0)", TAG + "Player or kind of Death is missing!", TAG + "Player name is missing!", TAG + "Player name is missing!",
				TAG + "Height is missing!", TAG + "Warp name is missing!", TAG + "Area name is missing!", TAG + "Block id is missing!"), withoutUsage(alex.getMessages()));
	}

	/**
	 * Keeps only lines that start with TAG, so untagged usage text, such as "/protect <name> -
	 * protects the selected area", is dropped.
	 */
	private static List<String> withoutUsage(List<String> messages) {
		List<String> kept = new ArrayList<String>();
		for (String message : messages)
			if (message.startsWith(TAG))
				kept.add(message);
		return kept;
	}
}
