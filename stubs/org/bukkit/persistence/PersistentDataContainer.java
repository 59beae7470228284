// Stand-in for the Bukkit API, not the real one.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values;

    public PersistentDataContainer() {
        values = new HashMap<>();
    }

    public PersistentDataContainer(PersistentDataContainer from) {
        values = new HashMap<>(from.values);
    }

    public boolean has(NamespacedKey key, PersistentDataType<?> type) {
        return type.getComplexType().isInstance(values.get(key));
    }

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        // The type is ignored here; Bukkit converts the value through it.
        values.put(key, value);
    }

    public void remove(NamespacedKey key) {
        values.remove(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
