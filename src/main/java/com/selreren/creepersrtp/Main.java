package com.selreren.creepersrtp;

import com.selreren.creepersrtp.commands.CreepersRTP;
import com.selreren.creepersrtp.commands.RandomTP;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: writes the default config, registers both commands and hooks Vault's economy.
 */
public class Main extends JavaPlugin {

    public static Economy econ;
    public static boolean UsingVaultEconomy;

    @Override
    public void onEnable() {
        // Runs before the economy lookup, so the config exists even when no economy provider is
        // registered.
        saveDefaultConfig();
        new RandomTP(this);
        new CreepersRTP(this);
        // Null when no economy provider is registered, so UsingVaultEconomy is true only when one
        // was found.
        econ = Bukkit.getServicesManager().load(Economy.class);
        UsingVaultEconomy = econ != null;
    }
}
