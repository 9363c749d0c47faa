// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    void addEffect(FireworkEffect effect);

    List<FireworkEffect> getEffects();

    @Override
    FireworkMeta clone();
}
