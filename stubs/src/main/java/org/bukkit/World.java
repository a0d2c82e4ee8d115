package org.bukkit;

import org.bukkit.block.Block;

// Stand-in for the world: heights and liquid tops follow from x and z.
public class World {

    public Block getHighestBlockAt(int x, int z) {
        return new Block(new Location(x, 60 + Math.floorMod(x * 7 + z * 13, 20), z), Math.floorMod(x + z, 3) == 0);
    }
}
