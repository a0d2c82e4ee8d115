/*
 * Teleports a player to a random surface spot within configured X/Z bounds of the world named
 * "World". It enforces a per-player cooldown and, when the Vault economy flag on Main is set,
 * charges a configured cost. Cooldowns live in an in-memory map keyed by player and are updated
 * only after a successful teleport. Players with creepersrtp.bypass skip both the cooldown and the
 * payment. Up to LoopAmount random columns are tried, and the first whose highest block is not
 * liquid is used.
 */
package com.selreren.creepersrtp.commands;

import com.selreren.creepersrtp.Main;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("ALL")
public class RandomTP implements CommandExecutor {
    
    public Main plugin;

    /**
     * Holds each player's last successful teleport time; it exists only in memory, so it starts
     * empty whenever this executor is created.
     */
    HashMap<Player, LocalDateTime> RTPcooldowns = new HashMap<Player, LocalDateTime>();
    
    public RandomTP(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("randomtp").setExecutor(this);
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players may use this command!");
            return false;
        }

        Player p = (Player) sender;
        LocalDateTime CurrentTime = LocalDateTime.now();
        LocalDateTime TimeOfLastRTP = RTPcooldowns.get(p);
        if(TimeOfLastRTP != null) {
            // Whole seconds since the last teleport: with RTPcooldown 60 and a teleport 45 s ago,
            // the player is told to wait 15 more seconds.
            long seconds = ChronoUnit.SECONDS.between(TimeOfLastRTP, CurrentTime);
            if (seconds < plugin.getConfig().getLong("RTPcooldown") && !p.hasPermission("creepersrtp.bypass")) {
                p.sendMessage(ChatColor.RED + "You need to wait " + (plugin.getConfig().getLong("RTPcooldown") - seconds) +" more seconds to execute this command again!");
                return false;
            }
        }
        int MaxX = plugin.getConfig().getInt("MaxX");
        int MaxZ = plugin.getConfig().getInt("MaxZ");
        int LoopAmount = plugin.getConfig().getInt("LoopAmount");
        // A LoopAmount of 0 or less makes no attempts and goes straight to the failure message.
        for(int i = 0; i < LoopAmount; i++ ) {
            Random r = new Random();
            // nextInt(MaxX * 2) yields 0 to 2*MaxX-1, so with MaxX 1000 randomX ranges from -1000
            // to 999; Z works the same way.
            int randomX = -MaxX + r.nextInt(MaxX * 2);
            int randomZ = -MaxZ + r.nextInt(MaxZ * 2);
            Location RandomLocation = Bukkit.getWorld("World").getHighestBlockAt(randomX, randomZ).getLocation();
            // Columns topped by liquid are skipped, and the loop tries another random column.
            if(!Bukkit.getWorld("World").getHighestBlockAt(randomX,randomZ).isLiquid()) {

                // Bypass players are teleported without any balance check, but their time is still
                // recorded.
                if (p.hasPermission("creepersrtp.bypass")) {
                    RandomLocation.setY(RandomLocation.getY()+1.0);
                    p.teleport(RandomLocation);
                    p.sendMessage(ChatColor.GREEN + "You have been teleported to " + randomX + ", " + randomZ);
                    RTPcooldowns.put(p, CurrentTime);
                    return true;
                }

                if (Main.UsingVaultEconomy) {
                    // Too low a balance ends the command at once; no further locations are tried
                    // and no cooldown is recorded.
                    if (!(Main.econ.getBalance(p) >= plugin.getConfig().getDouble("RTPcost"))) {
                        p.sendMessage(ChatColor.RED + "Random teleporting requires " + plugin.getConfig().getString("CurrencySymbol") + plugin.getConfig().getDouble("RTPcost"));
                        return false;
                    } else {
                        // A cost of 0 skips both the message and the withdrawal.
                        if(plugin.getConfig().getDouble("RTPcost") > 0) {
                            p.sendMessage(ChatColor.GREEN + "You paid " + plugin.getConfig().getString("CurrencySymbol") + plugin.getConfig().getDouble("RTPcost"));
                            Main.econ.withdrawPlayer(p, plugin.getConfig().getDouble("RTPcost"));
                        }
                    }
                }
                // Adding 1 to Y puts the player on top of the highest block rather than inside it.
                RandomLocation.setY(RandomLocation.getY()+1.0);
                p.teleport(RandomLocation);
                p.sendMessage(ChatColor.GREEN + "You have been teleported to " + randomX + ", " + randomZ);
                RTPcooldowns.put(p, CurrentTime);
                return true;
            }
        }
        // Reached only when every attempt landed on liquid.
        p.sendMessage(ChatColor.RED + "Could not find safe location to teleport to! Try again!");
        return false;
    }

}
