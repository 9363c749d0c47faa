/*
 * Overrides the player counts shown in the server list while the Enable_Fake_Players_Online config
 * flag is set. On each ping it registers a ProtocolLib listener for the outgoing status response.
 * That listener replaces the online and maximum counts with the Online_Players and Max_Players
 * config values.
 */
package me.BriteTec.amt.Spigot.Events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import me.BriteTec.amt.Spigot.SpigotCore;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class FakePlayerPacket implements Listener {

    @EventHandler
    public void onPing(ServerListPingEvent event) {
        // The flag is checked on every ping, so turning it off stops new listeners from being
        // added.
        if (SpigotCore.instance.getConfig().getBoolean("Enable_Fake_Players_Online")) {
            // Each ping while enabled registers a listener, which removes itself once it has
            // rewritten the response it was added for.
            ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(PacketAdapter.params(SpigotCore.instance, PacketType.Status.Server.OUT_SERVER_INFO).optionAsync()) {
                        // Called as the server info packet goes out; the first ping in the packet
                        // is the one whose counts are replaced.
                        public void onPacketSending(PacketEvent event) {
                            WrappedServerPing serverPing = event.getPacket().getServerPings().read(0);

                            // Both values are cast straight to Integer, so each key must hold a
                            // whole number in the config.
                            int mp = (Integer) SpigotCore.instance.getConfig().get("Max_Players");
                            int op = (Integer) SpigotCore.instance.getConfig().get("Online_Players");

                            serverPing.setPlayersOnline(op);
                            serverPing.setPlayersMaximum(mp);
                            ProtocolLibrary.getProtocolManager().removePacketListener(this);
                        }
                    }
            );
        }
    }
}
