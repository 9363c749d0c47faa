// Stand-in for ProtocolLib's type of the same name: own code, only the members this project calls.
package com.comphenix.protocol.events;

import java.util.Set;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public interface PacketListener {
    void onPacketSending(PacketEvent event);

    Set<PacketType> getSendingTypes();

    Plugin getPlugin();
}
