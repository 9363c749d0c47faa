// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    Server getServer();

    Logger getLogger();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void onEnable();

    void onDisable();
}
