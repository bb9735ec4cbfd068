// Stand-in for the server API: a player; operators have every permission, others none.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

    private final String name;
    private final UUID id = UUID.randomUUID();
    public boolean op;
    public Inventory open = new Inventory(36, "Inventory");

    public Player(String name) {
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    /**
     * Returns nothing and prints the inventory here; Bukkit returns the opened InventoryView.
     */
    public void openInventory(Inventory inventory) {
        open = inventory;
        sendMessage("opened " + inventory);
    }
}
