// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
    String getDisplayName();

    void setDisplayName(String name);

    ItemMeta clone();
}
