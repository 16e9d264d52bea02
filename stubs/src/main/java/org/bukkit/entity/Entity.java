/* Stand-in for the Bukkit API: a thing in the world with a location. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    /** Replaced, never changed in place, by each teleport or move. */
    protected Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location destination) {
        location = destination.clone();
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public void remove() {
        getWorld().removeEntity(this);
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
