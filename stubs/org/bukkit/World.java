// Stand-in for the server API: the world, which shows each item dropped into it.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

    public void dropItem(Location location, ItemStack item) {
        System.out.println("Dropped " + item);
    }
}
