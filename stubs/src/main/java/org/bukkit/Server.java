/*
 * Stand-in for the Bukkit server: one world, the joined players, and one plugin, loaded from the
 * plugin.yml its class loader holds the way a server loads it. Commands typed by players or the
 * console are dispatched to the plugin, and events are fired to its listeners.
 */
package org.bukkit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final World world;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final CommandSender console;
    private PluginManager pluginManager = new PluginManager();
    private ClassLoader pluginLoader;
    private JavaPlugin plugin;

    /** A server whose plugins keep their data under folder/plugins/, printing what happens to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        world = new World("world", out);
        console = message -> out.println("[console] " + message);
        Bukkit.setServer(this);
    }

    /**
     * Loads the plugin as a server does: reads plugin.yml through the loader, declares its
     * commands with their usage, creates its main class, hands it this server and its data
     * folder plugins/name/, and enables it.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new FileNotFoundException("plugin.yml");
            }
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            commands.put(entry.getKey().toLowerCase(Locale.ROOT),
                    new Command(entry.getKey(), String.valueOf(entry.getValue().get("usage"))));
        }
        pluginLoader = loader;
        File plugins = new File(folder, "plugins");
        plugins.mkdirs();
        plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(plugins, String.valueOf(description.get("name"))));
        plugin.onEnable();
        out.println("[server] enabled " + description.get("name"));
        return plugin;
    }

    /** Disables the plugin, as a server stop does, and drops its commands and listeners. */
    public void disable() {
        if (plugin != null) {
            plugin.onDisable();
            plugin = null;
            commands.clear();
            pluginManager = new PluginManager();
            out.println("[server] plugin disabled");
        }
    }

    /** Disables the plugin and loads a new instance of it from the same class loader. */
    public JavaPlugin reload() throws IOException, ReflectiveOperationException {
        disable();
        return load(pluginLoader);
    }

    /** A player joins at the spawn, op or holding the given permission nodes. */
    public Player join(String name, boolean op, String... permissions) {
        Player player = new Player(this, out, name, op, Arrays.asList(permissions),
                world.getSpawnLocation().add(0.5, 0, 0.5));
        players.put(name.toLowerCase(Locale.ROOT), player);
        out.println("[server] " + name + " joined");
        return player;
    }

    /** The online player with this name, ignoring case, or null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    public Player[] getOnlinePlayers() {
        return players.values().toArray(new Player[0]);
    }

    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /**
     * Runs a command line, without its slash, as the sender: the server's own give, or the plugin
     * command of that name, ignoring case. When the plugin returns false the sender gets the
     * command's usage; when it throws, an internal-error message.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String label = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (label.equalsIgnoreCase("give")) {
            return give(sender, args);
        }
        Command command = commands.get(label.toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            if (!plugin.onCommand(sender, command, label, args)) {
                sender.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (Throwable e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
        return true;
    }

    /** give player item [amount]: the item by id or name, one by default, into the player's inventory. */
    private boolean give(CommandSender sender, String[] args) {
        Player target = args.length >= 2 ? getPlayer(args[0]) : null;
        Material material = args.length >= 2 ? material(args[1]) : null;
        if (target != null && material != null && (args.length < 3 || args[2].matches("[0-9]+"))) {
            int amount = args.length < 3 ? 1 : Integer.parseInt(args[2]);
            target.getInventory().addItem(new ItemStack(material, amount));
            sender.sendMessage("Given " + amount + " " + material + " to " + target.getName());
            return true;
        }
        sender.sendMessage("Usage: give <player> <item> [amount]");
        return false;
    }

    /** The material with this numeric id, or with this name ignoring case; null when there is none. */
    public static Material material(String idOrName) {
        try {
            return Material.getMaterial(Integer.parseInt(idOrName));
        } catch (NumberFormatException e) {
            return Material.getMaterial(idOrName.toUpperCase(Locale.ROOT));
        }
    }
}
