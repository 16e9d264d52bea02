/*
 * Checks that /freeze holds a player in place and refuses their commands until /unfreeze, and that
 * /jail cages the target, empties their inventory and protects the cage. It also checks that
 * /unjail puts back every block and item, that freeze, afk and jail still apply after a player
 * reconnects as a new object with an equal name, and that a reload undoes an active jail. Each
 * test joins players on the fresh server from PluginTest. Each compares the 125 block types around
 * x 10, y 64, z 10 as snapshots from cube() or as tallies from count().
 */
package pdev.advcom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FreezeAndJailTest extends PluginTest {

	@Test
	void frozenPlayerCantMoveOrCommandUntilUnfrozen() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", true);
		alex.chat("/freeze bob");
		bob.move(new Location(world, 5, 64, 5));
		bob.chat("/gm 1");
		// The move to 5, 64, 5 is refused, so bob is still on his join spot at the block centre
		// 0.5, 64, 0.5.
		assertAt(bob, 0.5, 64, 0.5);
		// These two lines are bob's only messages: the freeze notice and the refusal of /gm 1.
		assertEquals(Arrays.asList(TAG + "You becomes freezed!", TAG + "You cant use this command!"), bob.getMessages());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		alex.chat("/unfreeze bob");
		bob.move(new Location(world, 5, 64, 5));
		bob.chat("/gm 1");
		// After /unfreeze, the same move and /gm 1 both take effect.
		assertAt(bob, 5, 64, 5);
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
	}

	@Test
	void jailCagesKeepsItemsAndUnjailRestoresEveryBlockAndItem() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", true);
		Player carl = server.join("carl", false);
		// Bob stands off-centre at 10.2, 10.9, and the jail moves him to the centre of his block,
		// 10.5, 10.5.
		bob.teleport(new Location(world, 10.2, 64, 10.9));
		// The glass and the snow put blocks other than the defaults inside the cube, so the
		// snapshot checks that /unjail restores them and does not just clear the area.
		world.getBlockAt(11, 64, 11).setType(Material.GLASS);
		world.getBlockAt(8, 66, 12).setType(Material.SNOW);
		// The /unjail check later expects these as STONE x5 and WOOD_SWORD x1 in the first two
		// slots.
		server.dispatchCommand(server.getConsoleSender(), "give bob 1 5");
		server.dispatchCommand(server.getConsoleSender(), "give bob wood_sword 1");
		List<Material> before = cube();

		alex.chat("/jail bob");
		assertAt(bob, 10.5, 64, 10.5);
		// Stone in layers 63 to 67, minus stone in layers 64 to 66, leaves the floor and the roof:
		// 25 + 25 = 50, so both 5x5 layers are full stone.
		assertEquals(50, count(Material.STONE, 8, 63, 8, 12, 67, 12) - count(Material.STONE, 8, 64, 8, 12, 66, 12));
		// Each wall layer is the 16-block ring of a 5x5 square, and 3 layers give 48 iron fences.
		assertEquals(48, count(Material.IRON_FENCE, 8, 64, 8, 12, 66, 12));
		// The inner 3x3x3 space is all air, so the glass placed at 11, 64, 11 was cleared.
		assertEquals(27, count(Material.AIR, 9, 64, 9, 11, 66, 11));
		assertEquals(null, bob.getInventory().getContents()[0]);
		bob.chat("/spawn");
		assertEquals(TAG + "You cant use this command!", last(bob));
		// Carl is not an op, so he can neither break a fence of the cage wall nor place stone in
		// its air.
		carl.breakBlock(world.getBlockAt(12, 65, 10));
		carl.placeBlock(world.getBlockAt(10, 65, 10), Material.STONE);
		assertEquals(Arrays.asList(Material.IRON_FENCE, Material.AIR), Arrays.asList(world.getBlockAt(12, 65, 10).getType(), world.getBlockAt(10, 65, 10).getType()));
		assertEquals(TAG + "You cant build here!", last(carl));

		alex.chat("/unjail bob");
		// Unjail leaves all 125 positions of the cube as they were before the jail.
		assertEquals(before, cube());
		assertEquals("[STONE x5, WOOD_SWORD x1]", Arrays.asList(bob.getInventory().getContents()).subList(0, 2).toString());
		// No cage block stays protected once the jail is gone.
		assertTrue(plugin.protectedBlocks.isEmpty());
		bob.chat("/gm 1");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
	}

	@Test
	void reconnectedPlayersAreStillFoundByNameToUnfreezeAndLeaveAfk() {
		Player alex = server.join("alex", true);
		server.join("bob", false);
		// Carl goes afk while still on his first connection.
		server.join("carl", false, "advcom.user.afk").chat("/afk");
		alex.chat("/freeze bob");
		// A reconnect brings a new player object with a new name string.
		Player bob = server.join(new String("bob"), false);
		Player carl = server.join(new String("carl"), false, "advcom.user.afk");
		// Bob now has a new Player object and a new name string, so /unfreeze must match the name
		// by value to find the frozen entry.
		alex.chat("/unfreeze bob");
		// This second /afk must toggle afk off for the reconnected carl, so both moves below go
		// through.
		carl.chat("/afk");
		bob.move(new Location(world, 5, 64, 5));
		carl.move(new Location(world, 7, 64, 7));
		assertAt(bob, 5, 64, 5);
		assertAt(carl, 7, 64, 7);
	}

	@Test
	void reconnectedJailedPlayerStaysJailedAndDisableUndoesTheJail() throws Exception {
		Player alex = server.join("alex", true);
		// Bob already stands at a block centre, so the jail does not need to move him.
		server.join("bob", true).teleport(new Location(world, 10.5, 64, 10.5));
		server.dispatchCommand(server.getConsoleSender(), "give bob 1 5");
		List<Material> before = cube();
		alex.chat("/jail bob");
		Player bob = server.join(new String("bob"), true);
		// The reconnected bob is still jailed, so /gm 1 is refused and he stays in survival.
		bob.chat("/gm 1");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		// The reload disables the plugin, and that alone restores the cube and bob's five stone.
		server.reload();
		assertEquals(before, cube());
		assertEquals("STONE x5", String.valueOf(bob.getInventory().getContents()[0]));
	}

	/** The 125 blocks of the jail cube around x 10, y 64, z 10. */
	private List<Material> cube() {
		List<Material> types = new ArrayList<Material>();
		// The fixed x, y, z order lets two snapshots be compared position by position with equals.
		for (int x = 8; x <= 12; x++)
			for (int y = 63; y <= 67; y++)
				for (int z = 8; z <= 12; z++)
					types.add(world.getBlockAt(x, y, z).getType());
		return types;
	}
}
