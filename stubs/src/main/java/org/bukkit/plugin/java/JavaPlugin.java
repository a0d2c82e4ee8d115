package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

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
        // Reads only the file, setting no defaults from the jar's config.yml, unlike Bukkit's
        // reloadConfig.
        config = new FileConfiguration();
        config.load(configFile);
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void saveDefaultConfig() {
        if(!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try {
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            } catch(IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
