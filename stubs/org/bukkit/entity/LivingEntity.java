// Stand-in for the server API: a mob in the world, and the player who killed it, if any.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity {

    private final EntityType type;
    private final World world;
    private final Player killer;
    private final Location location = new Location();

    public LivingEntity(EntityType type, World world, Player killer) {
        this.type = type;
        this.world = world;
        this.killer = killer;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public Player getKiller() {
        return killer;
    }
}
