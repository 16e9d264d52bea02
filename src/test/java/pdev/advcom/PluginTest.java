package pdev.advcom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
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

	static void assertAt(Player player, double x, double y, double z) {
		assertEquals(Arrays.asList(x, y, z), Arrays.asList(player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ()));
	}

	static String last(Player player) {
		List<String> messages = player.getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}
}
