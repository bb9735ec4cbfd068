// Stand-in for the server API: a place in the world where a mob died.
package org.bukkit;

public class Location {
}
