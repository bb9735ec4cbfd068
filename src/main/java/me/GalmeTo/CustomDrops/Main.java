/*
 * Plugin entry point that connects the other classes and holds the state they share, reached
 * through the static getInstance. onEnable registers the /mob executor and the two listeners, then
 * writes the config defaults and builds the chat prefix. isToggled keeps the UUIDs of players who
 * turned kill messages off, in memory only.
 */
package me.GalmeTo.CustomDrops;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.GalmeTo.CustomDrops.GUI.Gui;
import me.GalmeTo.CustomDrops.cmd.Mobcmd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public List<UUID> isToggled = new ArrayList<UUID>();
    public String prefix;
    private static Main instance;

    public Main() {
        instance = this;
    }

    public static Main getInstance(){
        return instance;
    }

    public void registercommands() {
        getCommand("mob").setExecutor(new Mobcmd());
    }


    public void onEnable() {
        registercommands();
        registerListeners();
        registerConfig();
        Bukkit.getConsoleSender().sendMessage("[CustomDrops] Plugin is enabled!");
    }

    public void registerListeners(){
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new Mobdrops(), this);
        pm.registerEvents(new Gui(), this);

    }

    public void registerConfig(){
        // These defaults use the drop format that Mobdrops parses: material, amount and data,
        // separated by spaces.
        String[]cmds = {"/eco give %player% 2,3" ,"/bc %player% killed a creeper and earned $2,3."};
        String[]drops = {"TNT 1 0" ,"STONE 1 0"};
        String[]lore = {"&bMobdrops:", "&7- 1 &bTNT", "&7- 1 &bSTONE"};
        getConfig().addDefault("settings.prefix", "&8[&cCustomDrops&8]");
        getConfig().addDefault("Mobdrops.CREEPER.guiname", "&8[&2Creeper&8]");
        getConfig().addDefault("Mobdrops.CREEPER.exp", 50);
        getConfig().addDefault("Mobdrops.CREEPER.message", "%prefix% &7 You killed a creeper and earned $2.3.");
        getConfig().addDefault("Mobdrops.CREEPER.lore", lore);
        getConfig().addDefault("Mobdrops.CREEPER.drops", drops);
        getConfig().addDefault("Mobdrops.CREEPER.commands", cmds);
        // copyDefaults writes each default key that is missing from the file and keeps existing
        // values, so a deleted CREEPER entry comes back on the next enable.
        getConfig().options().copyDefaults(true);
        saveConfig();
        // The prefix gets a trailing space and is read only here, so /mob reload leaves it
        // unchanged.
        prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.prefix") + " ");
    }
}
