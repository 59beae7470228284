package me.teldevio.namelore;

import java.util.List;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {

    // Check if text is too long
    public static boolean isTooLong(String text, int maxLength) {
        // Compares UTF-16 units, so the limit is inclusive: 50 characters pass with a limit of 50.
        return text.length() > maxLength;
    }

    // Check if text contains forbidden words
    public static boolean containsBannedWord(String text, List<String> bannedWords) {
        // Plain substring match ignoring case, so a banned word also matches inside longer words;
        // an empty entry in the list matches every text.
        for (String word : bannedWords) {
            if (text.toLowerCase().contains(word.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    // Add or remove the glint and the HIDE_ENCHANTS flag on the item
    public static void toggleShine(ItemStack item, boolean shine) {
        if (item == null) return;

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return;

        if (shine) {
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            meta.setEnchantmentGlintOverride(true);
            item.setItemMeta(meta);
        } else {
            meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
            meta.setEnchantmentGlintOverride(null);
            item.setItemMeta(meta);
        }
    }

}
