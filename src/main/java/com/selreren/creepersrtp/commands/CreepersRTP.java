/*
 * Handles the admin command: after a permission check it either prints a usage listing, reloads
 * the plugin config, or writes a new numeric RTPcost or RTPcooldown into the config and saves it.
 * The constructor registers the instance as executor of "creepersrtp", so that command must be
 * declared for the plugin before construction. The values written here are the same config keys
 * the random-teleport command reads.
 */
package com.selreren.creepersrtp.commands;

import com.selreren.creepersrtp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CreepersRTP implements CommandExecutor {

    public Main plugin;

    /**
     * Registration happens as a side effect of construction, so creating the object is all that is
     * needed to make the command live.
     */
    public CreepersRTP(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("creepersrtp").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The permission check runs before any argument handling, so senders without
        // creepersrtp.admin only ever get this message and a false result.
        if(!sender.hasPermission("creepersrtp.admin")) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
            return false;
        }
        if(args.length == 0) {
            sender.sendMessage(ChatColor.GOLD + "---Creeper's RTP---");
            sender.sendMessage(ChatColor.YELLOW + "/creepersrtp reload");
            sender.sendMessage(ChatColor.YELLOW + "/creepersrtp setcost <number>");
            sender.sendMessage(ChatColor.YELLOW + "/creepersrtp setcooldown <number>");
            sender.sendMessage(ChatColor.GOLD + "---Creeper's RTP---");
        }
        else if(args.length == 1) {
            // With exactly one argument only "reload" (any case) does work; any other word falls
            // back to the usage listing.
            if(args[0].equalsIgnoreCase("reload")) {
                plugin.reloadConfig();
                sender.sendMessage(ChatColor.GREEN + "CreepersRTP was reloaded successfully");
            }
            else {
                sender.sendMessage(ChatColor.GOLD + "---Creeper's RTP---");
                sender.sendMessage(ChatColor.YELLOW + "/creepersrtp reload");
                sender.sendMessage(ChatColor.YELLOW + "/creepersrtp setcost <number>");
                sender.sendMessage(ChatColor.YELLOW + "/creepersrtp setcooldown <number>");
                sender.sendMessage(ChatColor.GOLD + "---Creeper's RTP---");
            }
        }
        else if(args[0].equalsIgnoreCase("setcost") && args[1] != null) {
            double newCost = 0;
            try {
                // Any text Double accepts works, e.g. "2.5" stores 2.5; text such as "abc" throws,
                // and the method returns before touching the config.
                newCost = Double.parseDouble(args[1]);
            } catch (Exception e) {
                sender.sendMessage(ChatColor.RED + "Error! Object not a number!");
                return false;
            }
            // The value is set and then written to disk at once by saveConfig.
            plugin.getConfig().set("RTPcost", newCost);
            plugin.saveConfig();
            sender.sendMessage(ChatColor.GREEN + "Config was successfully changed! Reload the plugin with /crtp reload!");
        }
        else if(args[0].equalsIgnoreCase("setcooldown") && args[1] != null) {
            double newCooldown = 0;
            try {
                newCooldown = Double.parseDouble(args[1]);
            } catch (Exception e) {
                sender.sendMessage(ChatColor.RED + "Error! Object not a number!");
                return false;
            }
            // Stored as a double under RTPcooldown; the teleport command reads this key with
            // getLong, so "30" arrives there as 30 seconds.
            plugin.getConfig().set("RTPcooldown", newCooldown);
            plugin.saveConfig();
            sender.sendMessage(ChatColor.GREEN + "Config was successfully changed! Reload the plugin with /crtp reload!");
        }
        else {
            sender.sendMessage(ChatColor.GOLD + "---Creeper's RTP---");
            sender.sendMessage(ChatColor.YELLOW + "/creepersrtp reload");
            sender.sendMessage(ChatColor.YELLOW + "/creepersrtp setcost <number>");
            sender.sendMessage(ChatColor.YELLOW + "/creepersrtp setcooldown <number>");
            sender.sendMessage(ChatColor.GOLD + "---Creeper's RTP---");
        }
        return true;
    }

}
