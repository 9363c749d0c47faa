// Stand-in for ProtocolLib's type of the same name: own code, only the members this project calls.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketListener;

import org.bukkit.plugin.Plugin;

public interface ProtocolManager {
    void addPacketListener(PacketListener listener);

    void removePacketListener(PacketListener listener);

    void removePacketListeners(Plugin plugin);
}
