// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plugin.yml says: name, main class, version, commands. */
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Map<String, Map<String, Object>> commands;

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
        this.commands = Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = (Map<String, Object>) new Yaml().load(stream);
        // A missing key gives the string "null" here, unlike Bukkit, which throws
        // InvalidDescriptionException when name, main or version is absent.
        name = String.valueOf(map.get("name"));
        main = String.valueOf(map.get("main"));
        version = String.valueOf(map.get("version"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) map.get("commands");
        commands = declared == null ? Collections.<String, Map<String, Object>>emptyMap() : new LinkedHashMap<>(declared);
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
