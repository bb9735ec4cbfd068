// Stand-in for the server API: a titled inventory of item slots.
package org.bukkit.inventory;

public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    /**
     * Stores the stack itself; Bukkit stores a copy, so later edits don't show.
     */
    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  ").append(slot).append(": ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
