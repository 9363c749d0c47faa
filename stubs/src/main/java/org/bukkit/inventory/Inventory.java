// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    String getName();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
