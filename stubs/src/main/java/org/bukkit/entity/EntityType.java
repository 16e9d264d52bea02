/* Stand-in for the Bukkit API: the kinds of entity the plugin spawns or finds. */
package org.bukkit.entity;

public enum EntityType {
    CREEPER, ZOMBIE, DROPPED_ITEM, PLAYER
}
