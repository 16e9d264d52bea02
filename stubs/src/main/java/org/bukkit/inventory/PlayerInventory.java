/* Stand-in for the Bukkit API: a player's 36 inventory slots; slot 0 is the item in hand. */
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public void clear() {
        Arrays.fill(slots, null);
    }

    /** Puts each stack into the first free slot; a stack that finds none is lost. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int free = Arrays.asList(slots).indexOf(null);
            if (free >= 0) {
                slots[free] = item;
            }
        }
    }

    /** The stack in slot 0, or a stack of air when it is empty. */
    public ItemStack getItemInHand() {
        return slots[0] != null ? slots[0] : new ItemStack(Material.AIR, 0);
    }
}
