/*
 * Checks that saved protection regions and warps are read at start and take effect. It also checks
 * that warps are set, listed, used and removed with names compared regardless of case. Regions and
 * warps are written one line each when the plugin is disabled, and reading them back over two
 * reloads still gives one of each. The files sit under the plugin's data folder, in the format
 * world#name#x;y;z with a second corner for regions.
 */
package pdev.advcom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void startReadsSavedRegionsAndWarpsAndRegistersTheListener() throws Exception {
		Files.write(dataFile("protections.ac").toPath(), "world#base#0;60;0#5;70;5\n".getBytes(StandardCharsets.UTF_8));
		Files.write(dataFile("warps.ac").toPath(), "world#home#10;70;-4\n".getBytes(StandardCharsets.UTF_8));
		// Calling start() again loads a new server and plugin that reads the files written just
		// above.
		start();

		Player builder = server.join("bob", false);
		// Block 2, 63, 2 lies in the saved region from 0, 60, 0 to 5, 70, 5, so bob's break is
		// refused.
		builder.breakBlock(world.getBlockAt(2, 63, 2));
		assertEquals(Material.STONE, world.getBlockAt(2, 63, 2).getType());
		assertEquals(TAG + "You cant build here!", last(builder));

		Player admin = server.join("alex", true);
		admin.chat("/warp home");
		assertAt(admin, 10, 70, -4);
	}

	@Test
	void setListWarpToAndRemoveWarps() {
		Player alex = server.join("alex", true);
		Player bob = server.join("bob", false, "advcom.user.warp.warp");
		alex.teleport(new Location(world, 10.5, 64, 10.5));
		alex.chat("/setwarp home");
		alex.teleport(new Location(world, -20, 70, 5));
		alex.chat("/setwarp Mine");
		// HOME counts as a copy of home, so it is refused and the list keeps two warps, home and
		// Mine, in the order they were added.
		alex.chat("/setwarp HOME");
		alex.chat("/warps");
		// "mine" finds Mine, and "HOME" finds home.
		bob.chat("/warp mine");
		assertAt(bob, -20, 70, 5);
		bob.chat("/warp HOME");
		assertAt(bob, 10.5, 64, 10.5);
		alex.chat("/removewarp home");
		// The second remove finds nothing and says so.
		alex.chat("/removewarp home");
		bob.chat("/warp home");
		assertEquals(Arrays.asList(TAG + "Warp point added!", TAG + "Warp point added!", TAG + "A Warp point with that name exist already!", TAG + "There are 2 Warps:", "home Mine ",
				TAG + "This Warp point gets removed!", TAG + "A Warp point with that name doesn exist!"), alex.getMessages());
		assertEquals(TAG + "Warp doesnt exist!", bob.getMessages().get(0));
	}

	@Test
	void regionsAndWarpsAreSavedAsLinesAndReadBackOnceAfterReload() throws Exception {
		Player alex = server.join("alex", true);
		// The corners are given in reverse on x and y, but the saved line lists the minimum corner
		// first: 1;60;-2 and then 5;63;3.
		select(alex, 5, 63, -2, 1, 60, 3);
		alex.chat("/protect base");
		alex.teleport(new Location(world, 10.7, 64, -3.2));
		// The warp is saved by block, so 10.7, 64, -3.2 becomes 10;64;-4.
		alex.chat("/setwarp home");
		server.disable();
		assertEquals(Arrays.asList("world#base#1;60;-2#5;63;3"), Files.readAllLines(dataFile("protections.ac").toPath()));
		assertEquals(Arrays.asList("world#home#10;64;-4"), Files.readAllLines(dataFile("warps.ac").toPath()));

		plugin = (MainClass) server.reload();
		// Reloading twice still gives one region and one warp, so reading the files does not add
		// copies.
		plugin = (MainClass) server.reload();
		assertEquals(Arrays.asList(1, 1), Arrays.asList(plugin.protectedregions.size(), plugin.warps.size()));
		Player bob = server.join("bob", false);
		// The minimum corner of the read region is still protected.
		bob.breakBlock(world.getBlockAt(1, 60, -2));
		assertEquals(Material.STONE, world.getBlockAt(1, 60, -2).getType());
	}
}
