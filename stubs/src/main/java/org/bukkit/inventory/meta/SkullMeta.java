// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    String getOwner();

    boolean setOwner(String owner);

    @Override
    SkullMeta clone();
}
