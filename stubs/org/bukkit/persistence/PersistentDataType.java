// Stand-in for the Bukkit API, not the real one.
package org.bukkit.persistence;

public interface PersistentDataType<T> {
    PersistentDataType<Byte> BYTE = () -> Byte.class;

    Class<T> getComplexType();
}
