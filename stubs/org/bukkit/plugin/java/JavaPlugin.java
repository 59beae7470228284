// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private String name;
    private File dataFolder;
    private FileConfiguration config;

    // Loads the plug-in that plugin.yml on the class path names, as a server does, and enables it
    public static JavaPlugin load(Server server, File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.name = (String) description.get("name");
        plugin.dataFolder = new File(pluginsFolder, plugin.name);
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) command, new PluginCommand((String) command));
        }
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public FileConfiguration getConfig() {
        try {
            // Reads only the data folder's file; Bukkit also takes defaults from the jar's
            // config.yml, so here a missing key gives the def argument.
            if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Copies the config.yml resource into the data folder unless one is there already
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
