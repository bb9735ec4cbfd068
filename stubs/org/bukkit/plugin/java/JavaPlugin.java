// Stand-in for the server API: a plugin, with config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private FileConfiguration config;

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile());
    }

    /**
     * Reads only the file; Bukkit also sets the jar's config.yml as defaults.
     */
    public void reloadConfig() {
        config = FileConfiguration.load(configFile());
    }

    public Command getCommand(String name) {
        return Bukkit.getServer().commands.get(name);
    }

    public void onEnable() {
    }

    private File configFile() {
        return new File(Bukkit.getServer().dataFolder, "config.yml");
    }
}
