// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftFirework;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftItem;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A flat world: grass below y 64, air above, and the blocks players placed. */
public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final Map<String, Material> placed = new HashMap<>();

    CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    private static String key(Location l) {
        return (int) Math.floor(l.getX()) + "," + (int) Math.floor(l.getY()) + "," + (int) Math.floor(l.getZ());
    }

    @Override
    public Block getBlockAt(Location location) {
        Material type = placed.get(key(location));
        final Material shown = type != null ? type : location.getY() < 64 ? Material.GRASS : Material.AIR;
        return () -> shown;
    }

    void setType(Location location, Material type) {
        placed.put(key(location), type);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        server.print("* dropped " + item + " at " + location);
        return new CraftItem(server, location);
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        if (type != EntityType.FIREWORK) {
            throw new IllegalArgumentException("cannot spawn " + type);
        }
        server.print("* spawned " + type + " at " + location);
        return new CraftFirework(server, location);
    }
}
