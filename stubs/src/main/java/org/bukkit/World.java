// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(Location location);

    Item dropItem(Location location, ItemStack item);

    Entity spawnEntity(Location location, EntityType type);
}
