/* Stand-in for the Bukkit API: the click of a PlayerInteractEvent. */
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
