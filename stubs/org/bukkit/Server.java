// Stand-in for the server API: the server. It loads the plugin that plugin.yml names, with its data
// folder under the working folder given as the first argument, then reads typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final Map<String, Command> commands = new HashMap<String, Command>();
    public File dataFolder;
    final PluginManager pluginManager = new PluginManager();
    final CommandSender console = new CommandSender();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final World world = new World();

    /**
     * Here the holder is ignored and any size is accepted, unlike Bukkit, whose inventory keeps
     * the holder and which throws for a size that is not a multiple of 9.
     */
    public Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            System.out.println("Unknown command: " + line);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        server.dataFolder = new File(args.length > 0 ? args[0] : ".", "plugins/" + description.get("name"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new Command((String) name));
        }
        ((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.type(line.trim());
            } catch (Exception e) {
                System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
            }
        }
    }

    private void type(String line) throws ReflectiveOperationException {
        String[] words = line.split(" +");
        if (words[0].equals("op")) {
            player(words[1]).op = true;
        } else if (words[0].equals("kill")) {
            LivingEntity mob = new LivingEntity(EntityType.valueOf(words[1].toUpperCase()), world, words.length > 2 ? player(words[2]) : null);
            EntityDeathEvent event = new EntityDeathEvent(mob);
            pluginManager.callEvent(event);
            for (ItemStack item : event.getDrops()) {
                world.dropItem(mob.getLocation(), item);
            }
            System.out.println("Dropped " + event.getDroppedExp() + " exp");
        } else if (words[0].equals("click")) {
            InventoryClickEvent event = new InventoryClickEvent(player(words[1]).open, words[2]);
            pluginManager.callEvent(event);
            System.out.println(event.isCancelled() ? "Click cancelled" : "Click not cancelled");
        } else if (line.startsWith("/")) {
            dispatchCommand(console, line.substring(1));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatchCommand(player(words[0]), line.substring(words[0].length()).trim().substring(1));
        } else if (!line.isEmpty()) {
            System.out.println("Unknown line: " + line);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }
}
