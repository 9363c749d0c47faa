// Stand-in for ProtocolLib's type of the same name: own code, only the members this project calls.
package com.comphenix.protocol.events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedServerPing;

public class PacketContainer {
    private final PacketType type;
    private final List<WrappedServerPing> serverPings;

    public PacketContainer(PacketType type, WrappedServerPing... serverPings) {
        this.type = type;
        this.serverPings = new ArrayList<>(Arrays.asList(serverPings));
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<WrappedServerPing> getServerPings() {
        return new StructureModifier<>(serverPings);
    }
}
