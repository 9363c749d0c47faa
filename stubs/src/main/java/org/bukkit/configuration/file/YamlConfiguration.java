// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

public class YamlConfiguration extends FileConfiguration {
    public YamlConfiguration() {
    }

    /**
     * Both loaders print failures to standard error, whereas Bukkit logs them through the server
     * logger at SEVERE.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.isFile()) {
                config.load(file);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        StringBuilder contents = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            for (int read; (read = reader.read(buffer)) != -1; ) {
                contents.append(buffer, 0, read);
            }
            config.loadFromString(contents.toString());
        } catch (IOException | RuntimeException e) {
            System.err.println("Cannot load configuration: " + e);
        }
        return config;
    }
}
