/*
 * Stand-in for the Bukkit API: the one world, flat ground (stone below y 64, air from 64 up) with
 * every changed block kept in a map, and its entities. Explosions and lightning are not simulated:
 * they are printed, with where they happen and the power.
 */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private static final int GROUND = 64;

    private final String name;
    private final PrintStream out;
    private final Map<Block, Material> changedBlocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private int spawnX;
    private int spawnY = GROUND;
    private int spawnZ;
    private boolean storm;

    public World(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** Stand-in storage behind {@link Block#getType()}. */
    public Material getType(Block block) {
        Material type = changedBlocks.get(block);
        if (type != null) {
            return type;
        }
        return block.getY() < GROUND ? Material.STONE : Material.AIR;
    }

    /** Stand-in storage behind {@link Block#setType(Material)}; a null type fails, as on the real server. */
    public void setType(Block block, Material type) {
        changedBlocks.put(block, Objects.requireNonNull(type, "type"));
    }

    public boolean setSpawnLocation(int x, int y, int z) {
        spawnX = x;
        spawnY = y;
        spawnZ = z;
        return true;
    }

    /** A new location on each call, since callers move the one they get. */
    public Location getSpawnLocation() {
        return new Location(this, spawnX, spawnY, spawnZ);
    }

    public boolean createExplosion(Location location, float power) {
        out.println("[world] explosion of power " + power + " at " + where(location));
        return true;
    }

    public void strikeLightning(Location location) {
        out.println("[world] lightning at " + where(location));
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean hasStorm) {
        storm = hasStorm;
        out.println("[world] storm " + (storm ? "on" : "off"));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return add(new Entity(type, location));
    }

    public Item dropItem(Location location, ItemStack item) {
        return add(new Item(location, item));
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    /** Stand-in bookkeeping behind {@link Entity#remove()}. */
    public void removeEntity(Entity entity) {
        entities.remove(entity);
        out.println("[world] removed " + entity + " at " + where(entity.getLocation()));
    }

    private <T extends Entity> T add(T entity) {
        entities.add(entity);
        out.println("[world] spawned " + entity + " at " + where(entity.getLocation()));
        return entity;
    }

    private static String where(Location location) {
        return location.getX() + " " + location.getY() + " " + location.getZ();
    }
}
