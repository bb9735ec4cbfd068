/*
 * Handles /mob for players only. With no argument it prints help; otherwise the first argument
 * selects reload, toggle, create or list (alias info). reload rereads the config file. toggle adds
 * or removes the player's UUID in Main's isToggled, which Mobdrops checks before it sends kill
 * messages. create adds a default entry for a mob type, and list opens the menu built by Gui. For
 * the mob command it always returns true, so Bukkit never prints the usage text itself.
 */
package me.GalmeTo.CustomDrops.cmd;

import java.util.ArrayList;
import java.util.List;

import me.GalmeTo.CustomDrops.GUI.Gui;
import me.GalmeTo.CustomDrops.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Mobcmd implements CommandExecutor {

    List<EntityType> md;
    public Mobcmd(){
        md = new ArrayList<EntityType>();

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("mob")){
            // A sender that is not a player gets this message, and nothing else runs.
            if(!(sender instanceof Player)){
                sender.sendMessage(Main.getInstance().prefix + ChatColor.RED + "Only players can use /mob.");
                return true;
            }
            Player player = (Player)sender;
            if(args.length == 0){
                player.sendMessage(ChatColor.GRAY +""+ ChatColor.STRIKETHROUGH + "------------------------");
                player.sendMessage(ChatColor.AQUA + "/Mob - Shows the command list.");
                player.sendMessage(ChatColor.AQUA + "/Mob reload - Reloads the config file.");
                player.sendMessage(ChatColor.AQUA + "/Mob toggle - Toggles the kill messages.");
                player.sendMessage(ChatColor.AQUA + "/Mob create <mobtype> - Generates the mob in the config.");
                player.sendMessage(ChatColor.AQUA + "/Mob list - Opens the mobdrop gui.");
                player.sendMessage(ChatColor.GRAY +""+ ChatColor.STRIKETHROUGH + "------------------------");

            }  else if(args[0].equalsIgnoreCase("reload")){
                if(player.hasPermission("mob.reload")) {
                    // reloadConfig rereads the file, but Main.prefix was built at enable and is
                    // not refreshed here.
                    Main.getInstance().reloadConfig();
                    player.sendMessage(Main.getInstance().prefix + ChatColor.GREEN + "Plugin successful reloaded!");
                }else{
                    player.sendMessage(Main.getInstance().prefix + ChatColor.RED + "Permission denied.");
                }
            } else if(args[0].equalsIgnoreCase("toggle")){
                // Being in the list means messages are off, so this branch turns them back on.
                if(Main.getInstance().isToggled.contains(player.getUniqueId())){
                    player.sendMessage(Main.getInstance().prefix+ ChatColor.GREEN + "You enabled the killmessages!");
                    Main.getInstance().isToggled.remove(player.getUniqueId());
                } else {
                    player.sendMessage(Main.getInstance().prefix + ChatColor.RED + "You disabled the killmessages!");
                    Main.getInstance().isToggled.add(player.getUniqueId());
                }
            } else if(args[0].equalsIgnoreCase("create")){
                if(player.hasPermission("mob.create")) {
                    if (args.length == 1) {
                        player.sendMessage(Main.getInstance().prefix + ChatColor.GRAY + "Please use the command correct. Use /Mob create <mobtype>.");
                    } else if(args.length == 2){
                        try{
                            // valueOf throws IllegalArgumentException for a name that is not an
                            // EntityType constant, and the catch below turns that into the
                            // unknown-type reply.
                            if(EntityType.valueOf(args[1].toUpperCase()) != null){
                                String[]cmds = {"/eco give %player% 2,3" ,"/bc %player% killed a creeper and earned $2,3."};
                                String[]drops = {"TNT 1 0" ,"STONE 1 0"};
                                String[]lore = {"&bMobdrops:", "&7- 1 &bTNT", "&7- 1 &bSTONE"};
                                // Keys use the upper-cased name while the texts keep the typed
                                // case: /mob create zombie writes Mobdrops.ZOMBIE with guiname
                                // "&8[&2zombie&8]".
                                Main.getInstance().getConfig().addDefault("Mobdrops." + args[1].toUpperCase() +".guiname", "&8[&2"+ args[1] + "&8]");
                                // The new entry starts with exp 0 and gets the same drops, lore
                                // and commands as the CREEPER default.
                                Main.getInstance().getConfig().addDefault("Mobdrops." + args[1].toUpperCase() +".exp", 0);
                                Main.getInstance().getConfig().addDefault("Mobdrops." + args[1].toUpperCase() +".message", "%prefix% &7 You killed a(n) " + args[1] + " and earned $2.3.");
                                Main.getInstance().getConfig().addDefault("Mobdrops." + args[1].toUpperCase() +".lore", lore);
                                Main.getInstance().getConfig().addDefault("Mobdrops." + args[1].toUpperCase() + ".drops", drops);
                                // These are only defaults, so for a mob already in the file
                                // copyDefaults fills in missing keys and keeps the current values.
                                Main.getInstance().getConfig().addDefault("Mobdrops." + args[1].toUpperCase() + ".commands", cmds);
                                // The reloaded config copies no defaults, so copying is switched on again.
                                // Saving before reloading writes the new entries to disk.
                                // Reloading first would replace the config object and lose them.
                                Main.getInstance().getConfig().options().copyDefaults(true);
                                Main.getInstance().saveConfig();
                                Main.getInstance().reloadConfig();
                                player.sendMessage(Main.getInstance().prefix + ChatColor.GREEN + args[1] + " created!");
                            }
                        }catch(IllegalArgumentException iae){
                            player.sendMessage(Main.getInstance().prefix + ChatColor.RED + "Unknown mobtype, did you spell it correct ?");
                        }
                    }
                }
            } else if(args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("list") ){
                if(player.hasPermission("mob.list")) {
                    // Menu rebuilds the inventory from the current config on each call.
                    Gui.Menu(player);
                    player.sendMessage(Main.getInstance().prefix + ChatColor.GREEN + "Mob list was successful opened.");
                }else{
                    player.sendMessage(Main.getInstance().prefix + ChatColor.RED + "Permission denied.");
                }
            } else {
                player.sendMessage(Main.getInstance().prefix + ChatColor.GRAY + "Unknown command. Please use /Mob for all the commands.");
            }
            return true;
        }
        return false;
    }
}
