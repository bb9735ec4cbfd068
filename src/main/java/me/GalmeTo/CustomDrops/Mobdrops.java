/*
 * Replaces a mob's death loot and experience with the values configured for its type. OnDeath
 * checks every key under Mobdrops against the dead entity's type, ignoring the key's case. On a
 * match it clears the vanilla drops, spawns each configured item and sets the experience. When a
 * player made the kill, it also sends the configured message, unless the killer's UUID is in
 * Main's isToggled list, and runs each configured command from the console.
 */
package me.GalmeTo.CustomDrops;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class Mobdrops implements Listener {

    @EventHandler
    public void OnDeath(EntityDeathEvent e){
        Main plugin = Main.getInstance();
        try{
            for(String mob: plugin.getConfig().getConfigurationSection("Mobdrops").getKeys(false)){
                // A key that is not an EntityType name makes valueOf throw
                // IllegalArgumentException, which ends the loop for this death and logs the error
                // line below.
                if(e.getEntityType().equals(EntityType.valueOf(mob.toUpperCase()))){
                        e.getDrops().clear();
                        ConfigurationSection section = Main.getInstance().getConfig().getConfigurationSection("Mobdrops." + mob);
                        if(section.contains("drops")) {
                            for (String items : section.getStringList("drops")) {
                                List<String> itemIDs = new ArrayList<String>();
                                // Each entry is read as material, amount and data, so "TNT 1 0"
                                // splits into [TNT, 1, 0].
                                for (String s : items.split(" ")) {
                                    itemIDs.add(s);
                                }
                                int amount;
                                short data;
                                // matchMaterial gets the upper-cased name; an unknown name becomes
                                // AIR, and an amount or data that is not a number becomes 0.
                                Material mat = Material.matchMaterial(itemIDs.get(0).toUpperCase());
                                if (mat == null) {
                                    mat = Material.AIR;
                                }
                                if (isInt(itemIDs.get(1))) {
                                    amount = Integer.parseInt(itemIDs.get(1));
                                } else {
                                    amount = 0;
                                }
                                if (isInt(itemIDs.get(2))) {
                                    data = (short) Integer.parseInt(itemIDs.get(2));
                                } else {
                                    data = 0;
                                }

                                ItemStack item = new ItemStack(mat, amount, data);
                                // Items are dropped into the world at the corpse's location
                                // instead of being added to the cleared drop list.
                                e.getEntity().getWorld().dropItem(e.getEntity().getLocation(), item);
                            }
                        }
                    e.setDroppedExp(plugin.getConfig().getInt("Mobdrops." + mob + ".exp"));
                    // Message and commands only apply when a player killed the mob
                    if(e.getEntity().getKiller() != null) {
                        if(!Main.getInstance().isToggled.contains(e.getEntity().getKiller().getUniqueId())) {
                            e.getEntity().getKiller().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Mobdrops." + mob + ".message").replace("%prefix%", Main.getInstance().prefix)));
                        }
                        for (String cmdlist : plugin.getConfig().getStringList("Mobdrops." + mob + ".commands")){
                            // Example: a kill by Steve turns "/eco give %player% 2,3" into "eco
                            // give Steve 2,3"; every slash in the line is removed, not only the
                            // first one.
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmdlist.replace("%player%", e.getEntity().getKiller().getName()).replace("%prefix%", Main.getInstance().prefix).replace("/", ""));
                        }
                    }
                }
            }
        }catch(IllegalArgumentException i){
            Bukkit.getConsoleSender().sendMessage("[BrutalCustomDrops] ERROR found in the config file!");
        }
    }

    /**
     * Returns true when parseInt accepts the whole string, so "-1" passes while "1.5" and "" do
     * not.
     */
    private boolean isInt(String s){
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
}
