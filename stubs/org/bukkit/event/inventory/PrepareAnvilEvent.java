// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent {
    private final Inventory inventory;
    private ItemStack result;

    /**
     * Bukkit's constructor takes a view, not an Inventory.
     */
    public PrepareAnvilEvent(Inventory inventory, ItemStack result) {
        this.inventory = inventory;
        this.result = result;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }
}
