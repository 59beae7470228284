/*
 * Plugin entry point: enabling binds a separate Commands executor to nl and to nla, registers the
 * anvil lock listener, and writes the default config if none exists; disabling only logs.
 */
package me.teldevio.namelore;

import org.bukkit.plugin.java.JavaPlugin;

public class NameLore extends JavaPlugin {

    @Override
    public void onEnable() {
        getCommand("nl").setExecutor(new Commands(this));
        getCommand("nla").setExecutor(new Commands(this));
        getServer().getPluginManager().registerEvents(new AnvilListener(this), this);
        saveDefaultConfig();
        getLogger().info("[NameLore] Plugin started successfully. Developer: SampleDev");
    }

    @Override
    public void onDisable() {
        getLogger().info("[NameLore] Plugin disabled.");
    }
}
