// Stand-in for ProtocolLib's type of the same name: own code, only the members this project calls.
package com.comphenix.protocol.wrappers;

public class WrappedServerPing {
    private int playersOnline;
    private int playersMaximum;

    public int getPlayersOnline() {
        return playersOnline;
    }

    public void setPlayersOnline(int online) {
        playersOnline = online;
    }

    public int getPlayersMaximum() {
        return playersMaximum;
    }

    public void setPlayersMaximum(int maximum) {
        playersMaximum = maximum;
    }
}
