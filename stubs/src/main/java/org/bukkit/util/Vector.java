// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.util;

public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    @Override
    public String toString() {
        return String.format("(%.1f, %.1f, %.1f)", x + 0.0, y + 0.0, z + 0.0);
    }
}
