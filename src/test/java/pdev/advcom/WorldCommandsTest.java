/*
 * Checks the commands that change the world and the block clicks: lightning from a wooden sword in
 * god mode, marking corners with the wooden axe, protected regions and their inclusive bounds, and
 * the global nobuild lock. It also covers weather, nuke, clearing drops and the inventory, and
 * filling a selection with //set, //walls and //cube. The tests aim with lookAt, mark corners with
 * select and tally block types with count from PluginTest. Lightning and explosions are read from
 * the printed log.
 */
package pdev.advcom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class WorldCommandsTest extends PluginTest {

	@Test
	void godWithWoodenSwordCallsLightningAndFire() throws Exception {
		Player alex = server.join("alex", true);
		// ID 268 is given as the wooden sword this test names.
		alex.chat("/i 268");
		lookAt(alex, 3, 63, 4);
		alex.click(Action.RIGHT_CLICK_BLOCK);
		// Without god mode the click strikes nothing.
		assertFalse(printed().contains("lightning"));
		alex.chat("/god");
		alex.click(Action.LEFT_CLICK_BLOCK);
		// In god mode a left click strikes the target block 3, 63, 4 and sets fire in the block
		// above it.
		assertTrue(printed().contains("[world] lightning at 3.0 63.0 4.0"));
		assertEquals(Material.FIRE, world.getBlockAt(3, 64, 4).getType());
	}

	@Test
	void selectionModeMarksCornersWithTheWoodenAxe() {
		Player alex = server.join("alex", true);
		alex.chat("/i wood_axe");
		alex.chat("/togselect");
		lookAt(alex, 1, 60, 2);
		// In selection mode both clicks are cancelled, so they only mark a corner.
		assertTrue(alex.click(Action.LEFT_CLICK_BLOCK).isCancelled());
		lookAt(alex, 3, 63, -4);
		assertTrue(alex.click(Action.RIGHT_CLICK_BLOCK).isCancelled());
		// The corners are stored as clicked, left click in sb1 and right click in sb2, without
		// sorting: z stays 2 then -4.
		assertEquals("1 60 2 3 63 -4", plugin.sb1.getBlockX() + " " + plugin.sb1.getBlockY() + " " + plugin.sb1.getBlockZ() + " " + plugin.sb2.getBlockX() + " " + plugin.sb2.getBlockY() + " " + plugin.sb2.getBlockZ());
		// The messages start at index 1 because the /i line sent one message first.
		assertEquals(Arrays.asList(TAG + "Selection mode activated!", TAG + "Position 1 marked!", TAG + "Position 2 marked!"), alex.getMessages().subList(1, 4));
		alex.chat("/togselect");
		// With selection mode off, a click is no longer cancelled.
		assertFalse(alex.click(Action.LEFT_CLICK_BLOCK).isCancelled());
		assertEquals(TAG + "Selection mode deactivated!", last(alex));
	}

	@Test
	void protectListAndUnprotect() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		alex.chat("/protect base");
		// Without a selection, /protect stops with this message.
		assertEquals(TAG + "Please select an area first!", alex.getMessages().get(0));
		select(alex, 0, 60, 0, 4, 63, 4);
		alex.chat("/protect base");
		alex.chat("/protect BASE");
		alex.chat("/listprotect");
		// BASE clashes with base, so it is refused with the usage line after it, and the list
		// shows one region.
		assertEquals(Arrays.asList(TAG + "This area is save now!", TAG + "There is already an area with that name!", "/protect <name> - protects the selected area", TAG + "There are 1 protected regions:", "base "),
				alex.getMessages().subList(alex.getMessages().size() - 5, alex.getMessages().size()));
		bob.breakBlock(world.getBlockAt(2, 62, 2));
		assertEquals(Material.STONE, world.getBlockAt(2, 62, 2).getType());
		// The op may break inside the region, but bob may not.
		alex.breakBlock(world.getBlockAt(2, 62, 2));
		assertEquals(Material.AIR, world.getBlockAt(2, 62, 2).getType());
		alex.chat("/unprotect base");
		alex.chat("/unprotect base");
		// The second remove fails; its error is the second-to-last message because a last line
		// follows it.
		assertEquals(TAG + "A region with that name doesnt exist!", alex.getMessages().get(alex.getMessages().size() - 2));
		bob.breakBlock(world.getBlockAt(1, 62, 1));
		assertEquals(Material.AIR, world.getBlockAt(1, 62, 1).getType());
	}

	@Test
	void regionBoundsAreInclusiveWhateverTheCornerOrder() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		// The corners are reversed on all three axes.
		select(alex, 5, 63, -2, 1, 60, 3);
		alex.chat("/protect base");
		// Each of the 8 corners of the region refuses both a break and a place by bob.
		for (int x : new int[] {1, 5})
			for (int y : new int[] {60, 63})
				for (int z : new int[] {-2, 3}) {
					bob.breakBlock(world.getBlockAt(x, y, z));
					bob.placeBlock(world.getBlockAt(x, y, z), Material.GLASS);
					assertEquals(Material.STONE, world.getBlockAt(x, y, z).getType());
				}
		// Each block lies one step outside one face of the region, so all five breaks go through.
		for (int[] outside : new int[][] {{0, 60, -2}, {6, 63, 3}, {1, 59, -2}, {5, 63, 4}, {1, 60, -3}})
			bob.breakBlock(world.getBlockAt(outside[0], outside[1], outside[2]));
		// The block 5, 64, 3 is one above the top of the region, so placing there works.
		bob.placeBlock(world.getBlockAt(5, 64, 3), Material.GLASS);
		// Apart from the five outside breaks, the box around the region has no air, so no corner
		// was broken.
		assertEquals(5, count(Material.AIR, -1, 59, -3, 6, 63, 4));
		assertEquals(Material.GLASS, world.getBlockAt(5, 64, 3).getType());
	}

	@Test
	void noBuildLocksBuildingForPlayersWithoutTheNode() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false);
		Player carl = server.join("carl", false, "advcom.admin.nobuild");
		alex.chat("/nobuild");
		// Bob gets the lock notice.
		assertEquals(Arrays.asList(TAG + "Players cant build anymore!"), bob.getMessages());
		bob.breakBlock(world.getBlockAt(0, 63, 0));
		bob.placeBlock(world.getBlockAt(0, 64, 0), Material.STONE);
		carl.breakBlock(world.getBlockAt(1, 63, 0));
		// Bob's break and place are both refused, so the stone stays and the air stays empty,
		// while carl has the nobuild node and can still break.
		assertEquals(Arrays.asList(Material.STONE, Material.AIR, Material.AIR), Arrays.asList(world.getBlockAt(0, 63, 0).getType(), world.getBlockAt(0, 64, 0).getType(), world.getBlockAt(1, 63, 0).getType()));
		alex.chat("/nobuild");
		assertEquals(TAG + "Building is possible now!", last(bob));
		bob.breakBlock(world.getBlockAt(0, 63, 0));
		assertEquals(Material.AIR, world.getBlockAt(0, 63, 0).getType());
	}

	@Test
	void toggleDownfall() {
		Player alex = server.join("alex", true);
		alex.chat("/td");
		assertTrue(world.hasStorm());
		alex.chat("/td");
		assertFalse(world.hasStorm());
		assertEquals(Arrays.asList(TAG + "The weather has changed!", TAG + "The weather has changed!"), alex.getMessages());
	}

	@Test
	void nukeTheTargetBlock() throws Exception {
		Player alex = server.join("alex", true);
		// Alex stands at y 70 looking straight down (pitch 90), so his target block is 0, 63, 0.
		alex.move(new Location(world, 0.5, 70, 0.5, 0, 90));
		alex.chat("/nuke");
		alex.chat("/nuke 5");
		assertTrue(printed().contains("explosion of power 99.0 at 0.0 63.0 0.0\n"));
		// With no argument the power is 99, and "5" gives 5; both are logged at the block's corner
		// 0.0, 63.0, 0.0.
		assertTrue(printed().contains("explosion of power 5.0 at 0.0 63.0 0.0\n"));
		assertEquals(Arrays.asList(TAG + "Booom!", TAG + "Booom!"), alex.getMessages());
	}

	@Test
	void clearDropsRemovesOnlyDroppedItems() {
		Player alex = server.join("alex", true);
		world.dropItem(alex.getLocation(), new ItemStack(Material.GLASS, 2));
		world.dropItem(new Location(world, 9, 64, 9), new ItemStack(Material.STONE, 1));
		world.spawnEntity(alex.getLocation(), EntityType.ZOMBIE);
		alex.chat("/cd");
		// Both dropped items are gone, wherever they were, and only the zombie is left.
		assertEquals(1, world.getEntities().size());
		assertEquals(EntityType.ZOMBIE, world.getEntities().get(0).getType());
		assertEquals(Arrays.asList(TAG + "All dropped Items removed!"), alex.getMessages());
	}

	@Test
	void clearInventory() {
		Player alex = server.join("alex", true);
		alex.chat("/i 1 5");
		alex.chat("/i 20");
		alex.chat("/ci");
		// All 36 slots are empty after /ci.
		assertEquals(Arrays.asList(new ItemStack[36]), Arrays.asList(alex.getInventory().getContents()));
		assertEquals(TAG + "All Items removed!", last(alex));
	}

	@Test
	void worldEditSetWallsAndCube() {
		Player alex = server.join("alex", true);
		alex.chat("//set glass");
		// "glass" in lower case is not accepted, while GLASS and the ID 1 are.
		assertEquals(TAG + "Not a valid material!", alex.getMessages().get(0));
		select(alex, 4, 62, 4, 0, 60, 0);
		alex.chat("//set GLASS");
		// The selection is 5 × 3 × 5 = 75 blocks, all now glass.
		assertEquals(75, count(Material.GLASS, 0, 60, 0, 4, 62, 4));
		alex.chat("//set 1");
		alex.chat("//walls 20");
		// On the all-stone box, //walls puts glass only on the four sides: 16 per layer × 3 = 48,
		// and the 3x3x3 core of 27 stays stone.
		assertEquals(48, count(Material.GLASS, 0, 60, 0, 4, 62, 4));
		assertEquals(27, count(Material.STONE, 1, 60, 1, 3, 62, 3));
		alex.chat("//set STONE");
		alex.chat("//cube GLASS");
		// //cube makes the whole shell glass, 75 - 9 = 66 blocks, and only the 3x3 middle of layer
		// 61 stays stone.
		assertEquals(66, count(Material.GLASS, 0, 60, 0, 4, 62, 4));
		assertEquals(9, count(Material.STONE, 1, 61, 1, 3, 61, 3));
		alex.chat("//cube 999");
		assertEquals(TAG + "Not a valid material!", alex.getMessages().get(alex.getMessages().size() - 2));
		// The invalid material changes no block, so the glass count stays at 66.
		assertEquals(66, count(Material.GLASS, 0, 60, 0, 4, 62, 4));
	}
}
