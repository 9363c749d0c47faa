// Stand-in for ProtocolLib's type of the same name: own code, only the members this project calls.
package com.comphenix.protocol;

public final class PacketType {
    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class Status {
        private Status() {
        }

        public static final class Server {
            public static final PacketType OUT_SERVER_INFO = new PacketType("Status.Server.OUT_SERVER_INFO");

            private Server() {
            }
        }
    }
}
