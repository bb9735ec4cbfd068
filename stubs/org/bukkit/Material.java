// Stand-in for the server API: the item types that the plugin and its defaults name.
package org.bukkit;

public enum Material {
    AIR, SKULL_ITEM, TNT, STONE;

    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
