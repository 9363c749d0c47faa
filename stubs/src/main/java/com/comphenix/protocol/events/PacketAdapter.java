// Stand-in for ProtocolLib's type of the same name: own code, only the members this project calls.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
    private final Plugin plugin;
    private final Set<PacketType> types;

    public PacketAdapter(AdapterParameters params) {
        this.plugin = params.plugin;
        this.types = params.types;
    }

    public static AdapterParameters params(Plugin plugin, PacketType... types) {
        return new AdapterParameters(plugin, types);
    }

    @Override
    public void onPacketSending(PacketEvent event) {
    }

    @Override
    public Set<PacketType> getSendingTypes() {
        return types;
    }

    @Override
    public Plugin getPlugin() {
        return plugin;
    }

    public static class AdapterParameters {
        private final Plugin plugin;
        private final Set<PacketType> types;

        AdapterParameters(Plugin plugin, PacketType... types) {
            this.plugin = plugin;
            this.types = new HashSet<>(Arrays.asList(types));
        }

        /** Asynchronous handling changes nothing here: packets pass on the server thread. */
        public AdapterParameters optionAsync() {
            return this;
        }
    }
}
