// Stand-in for the server API: a handful of mob types.
package org.bukkit.entity;

public enum EntityType {
    CREEPER, ZOMBIE, SKELETON, SPIDER, PIG, COW
}
