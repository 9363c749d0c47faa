// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any earlier server in this stub, whereas Bukkit's setServer throws once a server is
     * already set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static String getVersion() {
        return server.getVersion();
    }

    public static ItemFactory getItemFactory() {
        return server.getItemFactory();
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
