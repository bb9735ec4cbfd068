// Stand-in for the server API: an amount of one item type, with its damage value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short damage;
    private SkullMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public SkullMeta getItemMeta() {
        return meta == null ? new SkullMeta() : meta;
    }

    public void setItemMeta(SkullMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return type + " x" + amount + " damage " + damage + (meta == null ? "" : meta);
    }
}
