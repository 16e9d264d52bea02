/* Stand-in for the Bukkit API: the materials the plugin names, with their numeric ids. */
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GLASS(20), FIRE(51), SNOW(78), IRON_FENCE(101), WOOD_SWORD(268), WOOD_AXE(271);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** The material with this id, or null when there is none. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }

    /** The material with exactly this name, or null when there is none. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
