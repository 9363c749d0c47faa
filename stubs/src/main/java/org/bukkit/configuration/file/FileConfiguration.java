// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration implements ConfigurationSection {
    private final Map<String, Object> data;
    private ConfigurationSection defaults;

    protected FileConfiguration() {
        this(new LinkedHashMap<String, Object>(), null);
    }

    private FileConfiguration(Map<String, Object> data, ConfigurationSection defaults) {
        this.data = data;
        this.defaults = defaults;
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    /**
     * Always adds the defaults' keys, whereas Bukkit adds them only when copyDefaults is on, which
     * it is not by default.
     */
    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        collectKeys(data, "", deep, keys);
        if (defaults != null) {
            keys.addAll(defaults.getKeys(deep));
        }
        return keys;
    }

    @SuppressWarnings("unchecked")
    private static void collectKeys(Map<String, Object> map, String prefix, boolean deep, Set<String> keys) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            keys.add(prefix + entry.getKey());
            if (deep && entry.getValue() instanceof Map) {
                collectKeys((Map<String, Object>) entry.getValue(), prefix + entry.getKey() + ".", deep, keys);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> parentMap(String[] parts, boolean create) {
        Map<String, Object> map = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = map.get(parts[i]);
            if (!(next instanceof Map)) {
                if (!create) {
                    return null;
                }
                next = new LinkedHashMap<String, Object>();
                map.put(parts[i], next);
            }
            map = (Map<String, Object>) next;
        }
        return map;
    }

    private Object getOwn(String path) {
        String[] parts = path.split("\\.", -1);
        Map<String, Object> map = parentMap(parts, false);
        return map == null ? null : map.get(parts[parts.length - 1]);
    }

    /**
     * An empty path gives null here, whereas Bukkit returns the section itself.
     */
    @Override
    public Object get(String path) {
        Object value = getOwn(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    /**
     * Maps and lists are stored as copies with string keys, whereas Bukkit stores the given object
     * itself.
     */
    @Override
    public void set(String path, Object value) {
        String[] parts = path.split("\\.", -1);
        Map<String, Object> map = parentMap(parts, value != null);
        if (map != null && value == null) {
            map.remove(parts[parts.length - 1]);
        } else if (map != null) {
            map.put(parts[parts.length - 1], convert(value));
        }
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @Override
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    /**
     * Turns every non-null element into a string, whereas Bukkit keeps only strings and primitive
     * wrappers.
     */
    @Override
    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> result = new ArrayList<String>();
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    result.add(element.toString());
                }
            }
        }
        return result;
    }

    /**
     * When only the defaults hold a section, this returns the defaults' own section, whereas
     * Bukkit creates an empty section under the path.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        if (path.isEmpty()) {
            return this;
        }
        Object value = getOwn(path);
        ConfigurationSection defaultSection = defaults == null ? null : defaults.getConfigurationSection(path);
        if (value instanceof Map) {
            return new Section((Map<String, Object>) value, defaultSection);
        }
        return value == null ? defaultSection : null;
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    public void load(File file) throws IOException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * A top level that is not a map throws IOException here, whereas Bukkit's YamlConfiguration
     * throws InvalidConfigurationException.
     */
    @SuppressWarnings("unchecked")
    public void loadFromString(String contents) throws IOException {
        Object loaded;
        try {
            loaded = new Yaml().load(contents);
        } catch (YAMLException e) {
            throw new IOException(e);
        }
        if (loaded != null && !(loaded instanceof Map)) {
            throw new IOException("Top level of the YAML document is not a map");
        }
        data.clear();
        if (loaded != null) {
            data.putAll((Map<String, Object>) convert(loaded));
        }
    }

    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(saveToString());
        }
    }

    public String saveToString() {
        if (data.isEmpty()) {
            return "";
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        return new Yaml(options).dump(data);
    }

    private static Object convert(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), convert(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<Object>();
            for (Object element : (List<?>) value) {
                list.add(convert(element));
            }
            return list;
        }
        return value;
    }

    private static final class Section extends FileConfiguration {
        private Section(Map<String, Object> data, ConfigurationSection defaults) {
            super(data, defaults);
        }
    }
}
