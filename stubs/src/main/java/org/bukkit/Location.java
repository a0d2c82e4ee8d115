package org.bukkit;

// Stand-in for a position in the world.
public class Location {

    private double x, y, z;

    /**
     * Takes no World, unlike Bukkit's Location constructors.
     */
    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }
}
