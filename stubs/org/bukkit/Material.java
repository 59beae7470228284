// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public enum Material {
    AIR, DIAMOND_SWORD, IRON_PICKAXE, STICK;

    public boolean isAir() {
        return this == AIR;
    }
}
