// Stand-in for the server API: skull types in the host's order; an ordinal is a head's damage.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER
}
