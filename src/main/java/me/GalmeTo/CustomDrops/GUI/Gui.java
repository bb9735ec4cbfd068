/*
 * Shows the configured mobs as a read-only chest menu of player heads. Menu sizes a new inventory
 * from the number of keys under Mobdrops and keeps it in the shared static inv. It then passes the
 * inventory to buildGui, which puts one head per key, with its guiname and colored lore, into
 * consecutive slots and opens the inventory for the player. onClick, registered as a listener by
 * Main, cancels clicks in any inventory with the aqua "Mob list" title.
 */
package me.GalmeTo.CustomDrops.GUI;

import java.util.ArrayList;
import java.util.List;

import me.GalmeTo.CustomDrops.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Gui implements Listener {

    private static Gui instance;
    protected static Inventory inv;

    public Gui() {
        instance = this;
    }

    public static Gui getInstance(){
        return instance;
    }

    public static void Menu(Player player){
        // Three rows, or as many as the mobs need up to six, filled in config key order from slot 0.
        int rows = Math.min(6, Math.max(3, (Main.getInstance().getConfig().getConfigurationSection("Mobdrops").getKeys(false).size() + 8) / 9));
        inv = Bukkit.getServer().createInventory(null, rows * 9, ChatColor.AQUA + "Mob list");
        buildGui(inv, player);
    }

    public static void buildGui(Inventory inv, Player player){
        int slot = 0;
        for(String mob: Main.getInstance().getConfig().getConfigurationSection("Mobdrops").getKeys(false)){
            // Filling stops when the last slot is used, so with more than 54 keys the later ones
            // get no head.
            if(slot == inv.getSize()) break;
            ItemStack Skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
            SkullMeta Meta = (SkullMeta) Skull.getItemMeta();
            // The head owner is MHF_ followed by the key as written, for example MHF_CREEPER.
            Meta.setOwner("MHF_" + mob);
            Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Mobdrops." + mob + ".guiname")));
            List<String> lore = Main.getInstance().getConfig().getStringList("Mobdrops." + mob + ".lore");
            List<String> coloredlore = new ArrayList<String>();
            for(String s : lore){
                coloredlore.add(ChatColor.translateAlternateColorCodes('&', s));
            }
            Meta.setLore(coloredlore);
            Skull.setItemMeta(Meta);
            inv.setItem(slot, Skull);
            slot ++;
        }
        player.openInventory(inv);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e){
        // The check uses only the title, so any inventory with this exact colored title is locked
        // as well.
        if(e.getInventory().getTitle().equals(ChatColor.AQUA + "Mob list")){
            // Every click is cancelled, so no head can be taken or moved.
            e.setCancelled(true);
        }
    }
}
