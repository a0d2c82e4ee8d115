package org.bukkit;

import org.bukkit.plugin.ServicesManager;

// Stand-in for the server's one world and its services.
public final class Bukkit {

    private static final World world = new World();
    private static final ServicesManager services = new ServicesManager();

    public static World getWorld(String name) {
        return name.equalsIgnoreCase("world") ? world : null;
    }

    public static ServicesManager getServicesManager() {
        return services;
    }
}
