/*
 * Stand-in for the Bukkit server's console: loads a plugin jar into the stand-in server, then reads
 * one action a line from standard input (the README lists them) until "stop" or the end of input,
 * and disables the plugin.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public final class Console {
    private final Server server;
    private final World world;

    private Console(Server server) {
        this.server = server;
        this.world = server.getWorlds().get(0);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin-1.0-console.jar <plugin jar>");
            System.exit(2);
        }
        Server server = new Server(new File("."), System.out);
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, Console.class.getClassLoader()));
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!console.run(line.trim())) {
                    break;
                }
            } catch (RuntimeException e) {
                System.out.println("[console] can't do \"" + line + "\": " + e);
            }
        }
        server.disable();
    }

    /** Runs one line; false for stop. */
    private boolean run(String line) throws Exception {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "":
                break;
            case "join":
                server.join(words[1], words.length > 2 && words[2].equals("op"),
                        Arrays.copyOfRange(words, 2, words.length));
                break;
            case "chat":
                player(words[1]).chat(line.split(" +", 3)[2]);
                break;
            case "console":
                server.dispatchCommand(server.getConsoleSender(), line.split(" +", 2)[1]);
                break;
            case "move":
                Player mover = player(words[1]);
                Location from = mover.getLocation();
                mover.move(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), words.length > 5 ? Float.parseFloat(words[5]) : from.getYaw(),
                        words.length > 6 ? Float.parseFloat(words[6]) : from.getPitch()));
                break;
            case "left":
                player(words[1]).click(Action.LEFT_CLICK_BLOCK);
                break;
            case "right":
                player(words[1]).click(Action.RIGHT_CLICK_BLOCK);
                break;
            case "break":
                player(words[1]).breakBlock(block(words, 2));
                break;
            case "place":
                player(words[1]).placeBlock(block(words, 2), material(words[5]));
                break;
            case "drop":
                world.dropItem(player(words[1]).getLocation(),
                        new ItemStack(material(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
                break;
            case "block":
                System.out.println("[console] " + block(words, 1).getType());
                break;
            case "state":
                System.out.println("[console] " + player(words[1]));
                break;
            case "reload":
                server.reload();
                break;
            case "stop":
                return false;
            default:
                System.out.println("[console] unknown line; see the README for the console's lines");
        }
        return true;
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name);
        }
        return player;
    }

    private Block block(String[] words, int first) {
        return world.getBlockAt(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]),
                Integer.parseInt(words[first + 2]));
    }

    private static Material material(String idOrName) {
        Material material = Server.material(idOrName);
        if (material == null) {
            throw new IllegalArgumentException("no material " + idOrName);
        }
        return material;
    }
}
