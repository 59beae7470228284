// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

// A player's inventory or an anvil's; for a player, slot 0 is the main hand
public class Inventory {
    private final ItemStack[] items = new ItemStack[3];

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack getItemInMainHand() {
        return items[0];
    }
}
