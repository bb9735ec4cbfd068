// Stand-in for the server API: a player's left, right or middle click in an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {

    private final Inventory inventory;
    private final String click;
    private boolean cancelled;

    public InventoryClickEvent(Inventory inventory, String click) {
        this.inventory = inventory;
        this.click = click;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isLeftClick() {
        return click.equals("left");
    }

    public boolean isRightClick() {
        return click.equals("right");
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
