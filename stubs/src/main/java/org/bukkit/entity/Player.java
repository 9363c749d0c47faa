// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

public interface Player extends HumanEntity, OfflinePlayer {
    InetSocketAddress getAddress();

    void kickPlayer(String message);

    boolean isFlying();

    void setFlying(boolean value);

    void setAllowFlight(boolean flight);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
