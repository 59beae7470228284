// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private PersistentDataContainer data = new PersistentDataContainer();
    private Boolean glint;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        // Returns an unmodifiable list, whereas Bukkit returns a fresh mutable copy.
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : List.copyOf(lore);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public void removeItemFlags(ItemFlag... itemFlags) {
        flags.removeAll(List.of(itemFlags));
    }

    public void setEnchantmentGlintOverride(Boolean glint) {
        this.glint = glint;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.flags = EnumSet.copyOf(flags);
            copy.data = new PersistentDataContainer(data);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // Bukkit's ItemMeta prints a different form; the test's endsWith checks rely on this one.
        return "name=" + displayName + " lore=" + lore + " flags=" + flags + " data=" + data + " glint=" + glint;
    }
}
