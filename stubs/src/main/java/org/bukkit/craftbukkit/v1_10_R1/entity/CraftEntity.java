// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public abstract class CraftEntity implements Entity {
    protected final CraftServer server;
    private final String name;
    private final Location location;

    protected CraftEntity(CraftServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A copy: changing it moves nothing. */
    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public void setVelocity(Vector velocity) {
        server.print("* " + name + " velocity " + velocity);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String node) {
        return isOp();
    }

    @Override
    public boolean isOp() {
        return false;
    }

    @Override
    public void setOp(boolean value) {
    }
}
