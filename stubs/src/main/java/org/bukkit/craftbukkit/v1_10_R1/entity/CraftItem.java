// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Item;

public class CraftItem extends CraftEntity implements Item {
    public CraftItem(CraftServer server, Location location) {
        super(server, "Item", location);
    }
}
