/*
 * Handles two commands: nl lets a player rename an item or replace its lore, and nla lets an admin
 * lock, unlock, clear the name or lore, and add or remove the glint. Both follow one path: reject
 * non-players, require a held item with meta, build the plugin-scoped "locked" key, then branch on
 * the command name and the lowercased first argument. nl joins the remaining arguments into one
 * text, refuses locked items, and checks banned words and config length limits before writing. nla
 * skips those checks. Each change ends by writing the meta back with setItemMeta, and every reply
 * text is read from config with a built-in fallback.
 */
package me.teldevio.namelore;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class Commands implements  CommandExecutor {
    private final NameLore plugin;
    public Commands(NameLore plugin) {
        this.plugin = plugin;
    }
    /**
     * The branch is picked by comparing c.getName() case-insensitively, and every path returns
     * true, so Bukkit never prints the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
        // The pattern match binds player for the rest of the method; console and command blocks
        // get a fixed message instead of a config one.
        if (!(s instanceof Player player))
        {
            s.sendMessage("Only players can use this command!");
            return true;
        }

        {
            // get players main hand and item
            ItemStack item = player.getInventory().getItemInMainHand();
            // check for null items on nl or nla
            if (item == null || item.getType().isAir()) {
                // Holding nothing counts as air, so an empty hand gets this message for both nl
                // and nla.
                player.sendMessage(plugin.getConfig().getString("Messages.no-item", "You must hold an item to do that!"));
                return true;
            }
            // get the item's meta
            ItemMeta meta = item.getItemMeta();
            // check for nulls again
            if (meta == null) return true;
            // get namespacedkey called "locked" to check locked
            NamespacedKey key = new NamespacedKey(plugin, "locked");
            // Commands
            if (c.getName().equalsIgnoreCase("nl")) {
                // check for number of arguments
                if (args.length < 2) {
                    // nl needs a subcommand and at least one word of text, so "/nl rename" alone
                    // (length 1) is rejected here, before the subcommand is even looked at.
                    player.sendMessage(plugin.getConfig().getString("Messages.invalid-command", "This command does not exist!"));
                    return true;
                }
                // lowercase subcommand for easier matching
                String sub = args[0].toLowerCase();
                // builder for recieving text from args
                StringBuilder builder = new StringBuilder();
                // append every argument after the subcommand
                for (int i = 1; i < args.length; i++) builder.append(args[i]).append(" ");
                // joined text without the trailing space
                String text = builder.toString().trim();

                // config limits and banned words
                int maxNameLength = plugin.getConfig().getInt("Limits.MaxNameChars", 50);
                // Limits count the raw text before & codes are translated, so "/nl rename &6Sword
                // of Dawn" gives the text "&6Sword of Dawn", 15 characters including the code,
                // checked against the default name limit of 50.
                int maxLoreLength = plugin.getConfig().getInt("Limits.MaxLoreChars", 100);
                // Banned words match as lowercase substrings anywhere in the text, so a listed
                // word also blocks longer words that contain it; an empty or missing list lets any
                // text through.
                List<String> bannedWords = plugin.getConfig().getStringList("BannedWords");

                // locked checker
                PersistentDataContainer pdc = meta.getPersistentDataContainer();

                // The lock is tested before the switch, so a locked item refuses every nl
                // subcommand, including unknown ones, with the locked message.
                if (pdc.has(key, PersistentDataType.BYTE)) {
                    player.sendMessage(plugin.getConfig().getString("Messages.locked", "This item is locked and cannot be modified!"));
                    return true;
                }
                // end locked checker
                switch (sub) {
                    // Banned words are checked before length, so text that breaks both rules gets
                    // only the banned-word message.
                    case "rename" -> {
                        // check for banned words
                        if(Utils.containsBannedWord(text,bannedWords)) {
                            player.sendMessage(plugin.getConfig().getString("Messages.banned-word", "Your text contains a banned word!"));
                            return true;
                        }
                        // check for length
                        if(Utils.isTooLong(text,maxNameLength)) {
                            player.sendMessage(plugin.getConfig().getString("Messages.too-long", "Too many characters! Write less!"));
                            return true;
                        }
                        // Color codes are translated only after both checks pass, so the stored
                        // name can contain section-sign codes that the limit already counted as &
                        // codes.
                        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', text));
                        item.setItemMeta(meta);
                        player.sendMessage(plugin.getConfig().getString("Messages.success", "Operation completed successfully!"));
                        return true;
                    }
                    case "relore" -> {
                        // check for banned words
                        if(Utils.containsBannedWord(text,bannedWords)) {
                            player.sendMessage(plugin.getConfig().getString("Messages.banned-word", "Your text contains a banned word!"));
                            return true;
                        }
                        // check for length
                        if(Utils.isTooLong(text,maxLoreLength)) {
                            player.sendMessage(plugin.getConfig().getString("Messages.too-long", "Too many characters! Write less!"));
                            return true;
                        }
                        // The whole lore is replaced by this one line, and any earlier lore lines
                        // are dropped.
                        meta.setLore(List.of(ChatColor.translateAlternateColorCodes('&', text)));
                        item.setItemMeta(meta);
                        player.sendMessage(plugin.getConfig().getString("Messages.success", "Operation completed successfully!"));
                        return true;
                    }
                    default -> {
                        player.sendMessage(plugin.getConfig().getString("Messages.invalid-command", "This command does not exist!"));
                        return true;
                    }
                }
            }
            // Admin commands
            else if (c.getName().equalsIgnoreCase("nla")) {
                // check if args are more than 0
                if (args.length < 1) {
                    // nla needs only the subcommand; any extra arguments are ignored.
                    player.sendMessage(plugin.getConfig().getString("Messages.invalid-command", "This command does not exist!"));
                    return true;
                }
                // Admin subcommands skip the lock, banned-word and length checks, so they still
                // work on locked items.
                switch (args[0].toLowerCase()) {
                    case "lock" -> {
                        // The byte value 1 is stored, but the checks here and in the anvil
                        // listener only test whether a BYTE entry exists under the key.
                        meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte) 1);
                        item.setItemMeta(meta);
                        // The confirmation reuses the same Messages.locked text that nl shows when
                        // it refuses a locked item.
                        player.sendMessage(plugin.getConfig().getString("Messages.locked", "This item is locked and cannot be modified!"));
                        return true;
                    }
                    case "dellock" -> {
                        // Removing the key lets both the nl check and the anvil listener pass
                        // again.
                        meta.getPersistentDataContainer().remove(key);
                        item.setItemMeta(meta);
                        player.sendMessage(plugin.getConfig().getString("Messages.unlocked", "The item is now unlocked."));
                        return true;
                    }
                    case "delrename" -> {
                        // Clearing the custom name with null makes the item show its default name
                        // again.
                        meta.setDisplayName(null);
                        item.setItemMeta(meta);
                        player.sendMessage(plugin.getConfig().getString("Messages.success", "Operation completed successfully!"));
                        return true;
                    }
                    case "delrelore" -> {
                        meta.setLore(null);
                        item.setItemMeta(meta);
                        player.sendMessage(plugin.getConfig().getString("Messages.success", "Operation completed successfully!"));
                        return true;
                    }
                    case "shine" -> {
                        // toggleShine reads and writes the item's meta itself, so the meta fetched
                        // above is not used here; true sets the glint override and adds
                        // HIDE_ENCHANTS.
                        Utils.toggleShine(item, true);
                        // Both shine replies read the shared Messages.success key, so the
                        // glow-specific text appears only when that key is missing from config.
                        player.sendMessage(plugin.getConfig().getString("Messages.success", "Item is now glowing!"));
                        return true;
                    }
                    case "delshine" -> {
                        Utils.toggleShine(item, false);
                        player.sendMessage(plugin.getConfig().getString("Messages.success", "Glow removed from item!"));
                        return true;
                    }
                    default -> {
                        player.sendMessage(plugin.getConfig().getString("Messages.invalid-command", "This command does not exist!"));
                        return true;
                    }
                }
            }
        }
        // Reached only when the command name is neither nl nor nla, and then no message is sent.
        return true;
    }
}
