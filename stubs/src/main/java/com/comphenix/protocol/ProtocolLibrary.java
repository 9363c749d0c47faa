// Stand-in for ProtocolLib's type of the same name: own code, only the members this project calls.
package com.comphenix.protocol;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

import org.bukkit.plugin.Plugin;

public final class ProtocolLibrary {
    private static final StandInManager MANAGER = new StandInManager();

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }

    /** Keeps the listeners; the server passes each outgoing packet through those of its type. */
    public static final class StandInManager implements ProtocolManager {
        private final List<PacketListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void addPacketListener(PacketListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removePacketListener(PacketListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void removePacketListeners(Plugin plugin) {
            listeners.removeIf(l -> l.getPlugin() == plugin);
        }

        public void sending(PacketContainer packet) {
            for (PacketListener listener : listeners) {
                if (listener.getSendingTypes().contains(packet.getType())) {
                    listener.onPacketSending(new PacketEvent(packet));
                }
            }
        }
    }
}
