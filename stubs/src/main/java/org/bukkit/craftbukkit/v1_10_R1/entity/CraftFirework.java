// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftMetaItem;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class CraftFirework extends CraftEntity implements Firework {
    private FireworkMeta meta = new CraftMetaItem.Firework();

    public CraftFirework(CraftServer server, Location location) {
        super(server, "Firework", location);
    }

    @Override
    public FireworkMeta getFireworkMeta() {
        return meta.clone();
    }

    @Override
    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta.clone();
        server.print("* firework effects " + meta.getEffects());
    }
}
