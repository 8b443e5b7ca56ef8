// Stand-in for the Paper/Bukkit API: a player, with permissions, an inventory and the messages sent to them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final Map<String, String> permissionDefaults;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private boolean sneaking;
    private boolean op;

    /** permissionDefaults: each permission's default from plugin.yml, true, false or op. */
    public Player(String name, Location location, Map<String, String> permissionDefaults) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.permissionDefaults = permissionDefaults;
    }

    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public void setOp(boolean op) { this.op = op; }

    /** Host side: a permission set for this player, over its default. */
    public void setPermission(String node, boolean value) { permissions.put(node, value); }

    /** Host side: what this player was sent. */
    public List<String> getMessages() { return messages; }

    /** A permission set for the player wins; else its default, where an undeclared one is op only. */
    public boolean hasPermission(String node) {
        Boolean set = permissions.get(node);
        if (set != null) {
            return set;
        }
        String fallback = permissionDefaults.getOrDefault(node, "op");
        return fallback.equals("true") || fallback.equals("op") && op;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("to " + name + ": " + message);
    }

    @Override
    public String toString() {
        return name + " #" + getEntityId();
    }
}
