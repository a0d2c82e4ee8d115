package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

// Stand-in for a player, who can be teleported.
public class Player extends CommandSender {

    private Location location;

    public Player(String name) {
        super(name, false);
    }

    public void teleport(Location location) {
        this.location = location;
    }

    /**
     * This is null before the first teleport, unlike a Bukkit player's location.
     */
    public Location getLocation() {
        return location;
    }
}
