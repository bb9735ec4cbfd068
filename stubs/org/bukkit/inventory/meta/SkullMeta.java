// Stand-in for the server API: a head's display name, owner and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class SkullMeta {

    private String name;
    private String owner;
    private List<String> lore;

    public void setDisplayName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public String toString() {
        return " name " + name + " owner " + owner + " lore " + lore;
    }
}
