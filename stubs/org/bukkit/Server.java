// Stand-in for a Bukkit server: loads NameLore from plugin.yml, holds one player, dispatches
// commands and fires the anvil event. Its main is a console that reads lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Player player = new Player();
    private final JavaPlugin plugin;

    // folder holds plugins/, where the plug-in keeps its data folder
    public Server(File folder) throws Exception {
        plugin = JavaPlugin.load(this, new File(folder, "plugins"));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player getPlayer() {
        return player;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    // Runs a command line, without its slash, for the sender
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    // Puts the held item in an anvil and returns the result left after the listeners
    public ItemStack anvil() throws ReflectiveOperationException {
        ItemStack held = player.getInventory().getItemInMainHand();
        Inventory anvil = new Inventory();
        anvil.setItem(0, held);
        // The result starts as a plain copy of the held item, unlike Bukkit, where the server
        // works out the anvil output.
        PrepareAnvilEvent event = new PrepareAnvilEvent(anvil, held == null ? null : held.clone());
        pluginManager.callEvent(event);
        return event.getResult();
    }

    public void console(String line) throws ReflectiveOperationException {
        if (line.startsWith("give ")) {
            player.getInventory().setItem(0, new ItemStack(Material.valueOf(line.substring(5).trim())));
        } else if (line.equals("anvil")) {
            ItemStack result = anvil();
            System.out.println("anvil result: " + (result == null ? "none" : result));
        } else if (line.startsWith("/")) {
            player.getMessages().clear();
            dispatch(player, line.substring(1));
            player.getMessages().forEach(message -> System.out.println("to player: " + message));
            System.out.println("held: " + player.getInventory().getItemInMainHand());
        } else {
            dispatch(System.out::println, line);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.console(line);
        }
        server.plugin.onDisable();
    }
}
