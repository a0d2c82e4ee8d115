package org.bukkit.block;

import org.bukkit.Location;

// Stand-in for a block: where it stands and whether it is liquid.
public class Block {

    private final Location location;
    private final boolean liquid;

    public Block(Location location, boolean liquid) {
        this.location = location;
        this.liquid = liquid;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isLiquid() {
        return liquid;
    }
}
