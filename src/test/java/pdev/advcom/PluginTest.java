package pdev.advcom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads AdvCom into the stand-in server from its plugin.yml, as the console does, before each test. */
abstract class PluginTest {
	static final String TAG = "\u00a7c[AdvCom]\u00a7f ";
	static final String DENIED = TAG + "You dont have the rights to do that!";

	@TempDir
	File folder;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;
	MainClass plugin;
	World world;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, new PrintStream(printed, true, "UTF-8"));
		plugin = (MainClass) server.load(getClass().getClassLoader());
		world = server.getWorlds().get(0);
	}

	File dataFile(String name) {
		return new File(folder, "plugins/AdvCom/" + name);
	}

	String printed() throws Exception {
		return printed.toString("UTF-8");
	}

	/** Moves the player so that their eyes are in the block, looking down: it becomes their target block when solid. */
	void lookAt(Player player, int x, int y, int z) {
		player.move(new Location(world, x + 0.5, y - 1.12, z + 0.5, 0, 90));
	}

	/** Marks the two corners the way an op does: a wooden axe, selection mode, a left and a right click. */
	void select(Player op, int x1, int y1, int z1, int x2, int y2, int z2) {
		op.chat("/i 271");
		op.chat("/togselect");
		lookAt(op, x1, y1, z1);
		op.click(Action.LEFT_CLICK_BLOCK);
		lookAt(op, x2, y2, z2);
		op.click(Action.RIGHT_CLICK_BLOCK);
	}

	int count(Material type, int x1, int y1, int z1, int x2, int y2, int z2) {
		int found = 0;
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					if (world.getBlockAt(x, y, z).getType() == type)
						found++;
		return found;
	}

	static void assertAt(Player player, double x, double y, double z) {
		assertEquals(Arrays.asList(x, y, z), Arrays.asList(player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ()));
	}

	static String last(Player player) {
		List<String> messages = player.getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}
}
