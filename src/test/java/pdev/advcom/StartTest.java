package pdev.advcom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	@Test
	void startReadsSavedRegionsAndWarpsAndRegistersTheListener() throws Exception {
		Files.write(dataFile("protections.ac").toPath(), "world#base#0;60;0#5;70;5\n".getBytes(StandardCharsets.UTF_8));
		Files.write(dataFile("warps.ac").toPath(), "world#home#10;70;-4\n".getBytes(StandardCharsets.UTF_8));
		start();

		Player builder = server.join("bob", false);
		builder.breakBlock(world.getBlockAt(2, 63, 2));
		assertEquals(Material.STONE, world.getBlockAt(2, 63, 2).getType());
		assertEquals(TAG + "You cant build here!", last(builder));

		Player admin = server.join("alex", true);
		admin.chat("/warp home");
		assertAt(admin, 10, 70, -4);
	}
}
