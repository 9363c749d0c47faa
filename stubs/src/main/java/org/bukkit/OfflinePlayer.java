// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    Player getPlayer();
}
