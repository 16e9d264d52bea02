/* Stand-in for the Bukkit API: the game modes the plugin sets. */
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
