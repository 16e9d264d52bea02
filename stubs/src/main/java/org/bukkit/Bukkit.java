/* Stand-in for the Bukkit API: the static access to the one running stand-in server. */
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    static void setServer(Server newServer) {
        server = newServer;
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }
}
