/*
 * Drives the NameLore plug-in through a Server object in a fresh temporary folder, then checks the
 * player's last message and the held item's meta after each scripted sequence. run builds that
 * server on its first call. One test therefore shares a single server, player and held item across
 * all its run calls, and items, names and locks carry over between them. The server clears the
 * player's messages before each slash command, so run reports the reply to the last one.
 */
package me.teldevio.namelore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NameLoreTest {
    static final String SUCCESS = "Operation completed successfully!";
    static final String LOCKED = "This item is locked and cannot be modified!";
    static final String INVALID = "This command does not exist!";
    static final String TOO_LONG = "Too many characters! Write less!";

    @TempDir
    File dir;
    Server server;

    // Starts the server on first use, runs console lines, returns the player's last message
    String run(String... lines) throws Exception {
        // Creating the server lazily lets a test write config.yml before the plug-in is loaded and
        // enabled, as configLimitsAndBannedWords does.
        if (server == null) server = new Server(dir);
        for (String line : lines) server.console(line);
        List<String> messages = server.getPlayer().getMessages();
        // Gives null when no message remains, for example after a slash command that sent nothing.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    ItemMeta held() {
        // getItemMeta gives a copy, so call this again after each command to see the stored state.
        return server.getPlayer().getInventory().getItemInMainHand().getItemMeta();
    }

    @Test
    void startRegistersCommandsListenerAndWritesConfig() throws Exception {
        run();
        assertInstanceOf(Commands.class, server.getPlugin().getCommand("nl").getExecutor());
        assertInstanceOf(Commands.class, server.getPlugin().getCommand("nla").getExecutor());
        // Relies on the anvil listener being the first registered listener.
        assertInstanceOf(AnvilListener.class, server.getPluginManager().getListeners().get(0));
        assertTrue(new File(dir, "plugins/NameLore/config.yml").isFile());
    }

    @Test
    void renameTranslatesColourCodes() throws Exception {
        // &6 becomes the section sign followed by 6.
        assertEquals(SUCCESS, run("give DIAMOND_SWORD", "/nl rename &6Sword"));
        assertEquals("\u00a76Sword", held().getDisplayName());
    }

    @Test
    void reloreSetsOneLine() throws Exception {
        assertEquals(SUCCESS, run("give DIAMOND_SWORD", "/nl relore &aOld blade"));
        assertEquals(List.of("\u00a7aOld blade"), held().getLore());
    }

    @Test
    void lockRefusesRename() throws Exception {
        assertEquals(LOCKED, run("give DIAMOND_SWORD", "/nl rename Sword", "/nla lock", "/nl rename Axe"));
        assertEquals("Sword", held().getDisplayName());
    }

    @Test
    void dellockAllowsRenameAgain() throws Exception {
        assertEquals("The item is now unlocked.", run("give DIAMOND_SWORD", "/nla lock", "/nla dellock"));
        assertEquals(SUCCESS, run("/nl rename Axe"));
        assertEquals("Axe", held().getDisplayName());
    }

    @Test
    void delrenameClearsName() throws Exception {
        assertEquals(SUCCESS, run("give DIAMOND_SWORD", "/nl rename Sword", "/nla delrename"));
        assertNull(held().getDisplayName());
    }

    @Test
    void delreloreClearsLore() throws Exception {
        assertEquals(SUCCESS, run("give DIAMOND_SWORD", "/nl relore Old", "/nla delrelore"));
        assertNull(held().getLore());
    }

    @Test
    void shineAndDelshineOnFreshItem() throws Exception {
        run("give DIAMOND_SWORD", "/nla shine");
        // shine is expected to hide enchantments, force the glint and add no persistent data;
        // delshine must undo both, leaving the glint override null rather than false.
        assertTrue(held().toString().endsWith("flags=[HIDE_ENCHANTS] data={} glint=true"));
        run("/nla delshine");
        assertTrue(held().toString().endsWith("flags=[] data={} glint=null"));
    }

    @Test
    void anvilEmptiesResultOnlyForLockedItem() throws Exception {
        run("give DIAMOND_SWORD", "/nl rename Sword");
        assertEquals("Sword", server.anvil().getItemMeta().getDisplayName());
        run("/nla lock");
        // Once the item is locked, the anvil listener must clear the result, so anvil returns
        // null.
        assertNull(server.anvil());
    }

    @Test
    void refusesConsoleAndEmptyHand() throws Exception {
        run();
        List<String> console = new ArrayList<>();
        // dispatch takes the line without a slash; a lambda collecting messages serves as a sender
        // that is not a player.
        server.dispatch(console::add, "nl rename x");
        assertEquals(List.of("Only players can use this command!"), console);
        String noItem = "You must hold an item to do that!";
        // Nothing has been given yet, so the main hand slot is still null.
        assertEquals(noItem, run("/nla lock"));
        // AIR counts as holding nothing.
        assertEquals(noItem, run("give AIR", "/nl rename x"));
    }

    @Test
    void refusesMissingTextAndUnknownSubcommands() throws Exception {
        // A subcommand without its text gets the same reply as an unknown one.
        assertEquals(INVALID, run("give DIAMOND_SWORD", "/nl rename"));
        assertEquals(INVALID, run("/nl paint x"));
        assertEquals(INVALID, run("/nla"));
        assertEquals(INVALID, run("/nla paint"));
    }

    @Test
    void configLimitsAndBannedWords() throws Exception {
        File config = new File(dir, "plugins/NameLore/config.yml");
        config.getParentFile().mkdirs();
        // Written before the first run so the plug-in reads it, and the default config is not
        // copied over a file that already exists.
        Files.writeString(config.toPath(), "Limits:\n  MaxNameChars: 5\n  MaxLoreChars: 7\nBannedWords: [Bad]\n");
        assertEquals(SUCCESS, run("give DIAMOND_SWORD", "/nl rename abcde"));
        // With MaxNameChars 5, abcde passes and abcdef, at 6 characters, is refused; MaxLoreChars
        // 7 refuses abcdefgh at 8.
        assertEquals(TOO_LONG, run("/nl rename abcdef"));
        assertEquals(TOO_LONG, run("/nl relore abcdefgh"));
        // xBADxxxx is 8 characters, over the name limit, yet gets the banned-word reply, so the
        // banned check runs first and matches Bad regardless of case and inside other text.
        assertEquals("Your text contains a banned word!", run("/nl rename xBADxxxx"));
        assertEquals("Your text contains a banned word!", run("/nl relore bad"));
        // Refused renames leave the name from the first one.
        assertEquals("abcde", held().getDisplayName());
    }
}
