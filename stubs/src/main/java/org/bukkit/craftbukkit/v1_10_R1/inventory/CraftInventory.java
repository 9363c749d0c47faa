// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1.inventory;

import java.util.HashMap;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A menu or a player's inventory; items given to a player print. */
public class CraftInventory implements PlayerInventory {
    private final CraftServer server;
    private final String owner;
    private final String name;
    private final ItemStack[] items;

    public CraftInventory(CraftServer server, String owner, String name, int size) {
        this.server = server;
        this.owner = owner;
        this.name = name;
        this.items = new ItemStack[size];
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int slot = 0;
            // Each item takes the first empty slot whole, unlike CraftBukkit, which first tops up
            // matching stacks and splits by maximum stack size.
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot == items.length) {
                left.put(i, add[i]);
                continue;
            }
            items[slot] = add[i];
            if (owner != null) {
                server.print("* " + owner + " got " + add[i] + " in slot " + slot);
            }
        }
        return left;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("'" + name + "' (" + items.length + " slots)");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                text.append("\n  ").append(i).append(": ").append(items[i]);
            }
        }
        return text.toString();
    }
}
