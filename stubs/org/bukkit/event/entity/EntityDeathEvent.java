// Stand-in for the server API: a mob's death, with the items and exp that it will drop.
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {

    private final LivingEntity entity;
    private final List<ItemStack> drops = new ArrayList<ItemStack>();
    private int exp;

    public EntityDeathEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

    public int getDroppedExp() {
        return exp;
    }

    public void setDroppedExp(int exp) {
        this.exp = exp;
    }
}
