/*
 * Stops anvils from producing any output while the item in the left slot carries the plugin's
 * "locked" byte tag, the same tag the admin lock subcommand writes, so locked items cannot be
 * reworked through an anvil.
 */
package me.teldevio.namelore;

import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class AnvilListener implements Listener {
    private final NameLore plugin;
    public AnvilListener(NameLore plugin) {
        this.plugin = plugin;
    }
    // Clear the anvil result when the first item is locked
    @EventHandler
    public void onAnvilRename(PrepareAnvilEvent event) {
        try {
            var inv = event.getInventory();
            var first = inv.getItem(0);
            // Slot 0 is the left input; an empty slot or an item without meta cannot hold the tag,
            // so the result is left alone.
            if (first == null || !first.hasItemMeta()) return;
            ItemMeta meta = first.getItemMeta();
            if (meta == null) return;
            NamespacedKey key = new NamespacedKey(plugin, "locked");
            PersistentDataContainer pdc = meta.getPersistentDataContainer();
            if (pdc.has(key, PersistentDataType.BYTE)) {
                event.setResult(null);
            }
        }
        catch (Exception e) {
            // Any failure is only logged as a warning, so one bad item does not break the anvil
            // event.
            plugin.getLogger().warning("AnvilListener error: " + e.getMessage());
        }
    }
}
