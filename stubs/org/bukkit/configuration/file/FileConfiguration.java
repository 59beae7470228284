// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Values read from a YAML file, found by dotted paths such as "Messages.no-item"
public class FileConfiguration {
    private final Map<?, ?> root;

    public FileConfiguration(File file) throws IOException {
        Map<?, ?> loaded = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        root = loaded == null ? Map.of() : loaded;
    }

    private Object get(String path) {
        Object value = root;
        for (String part : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(part) : null;
        }
        return value;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }

    public List<String> getStringList(String path) {
        // Every element, null included, becomes String.valueOf text here; Bukkit keeps only
        // strings and primitive wrappers.
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
