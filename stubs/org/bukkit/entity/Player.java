// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final Inventory inventory = new Inventory();
    private final List<String> messages = new ArrayList<>();

    public Inventory getInventory() {
        return inventory;
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public void sendMessage(String message) {
        // Stores messages rather than sending them to a client.
        messages.add(message);
    }
}
