package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

// Stand-in for a plugin's base class: its commands and plugins/<name>/config.yml.
public abstract class JavaPlugin {

    File configFile;
    private FileConfiguration config;

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        return JavaPluginLoader.commands.get(name);
    }

    public FileConfiguration getConfig() {
        if(config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        config.load(configFile);
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void saveDefaultConfig() {
        if(!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            config = new FileConfiguration();
            config.load(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
            saveConfig();
        }
    }
}
