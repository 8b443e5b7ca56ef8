/*
 * When teleport-back is on and a player leaves an armor stand, moves the player to coordinates
 * saved in their persistent data and deletes the stand. It registers itself on construction. It
 * reads the same config flag as the plain dismount listener, but acts on the opposite value.
 */
package me.almerex.chairs.Listeners.Dismount;

import me.almerex.chairs.Chairs;
import me.almerex.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.spigotmc.event.entity.EntityDismountEvent;

public class DismountChairsTeleport implements Listener {
    public DismountChairsTeleport(Chairs plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onSneakEvent(EntityDismountEvent event) {
        if (!Config.get().getBoolean("Chairs.teleport-back-to-location")) {
            return;
        }
        if (!event.getEntity().getType().equals(EntityType.PLAYER)) {
            return;
        }
        if (!event.getDismounted().getType().equals(EntityType.ARMOR_STAND)) {
            return;
        }
        PersistentDataContainer container = event.getEntity().getPersistentDataContainer();
        // Each coordinate is read as a double from the player's persistent data, under a key
        // namespaced to the plugin.
        double X = container.get(new NamespacedKey(Chairs.getPlugin(), "chairs_last_location_x"), PersistentDataType.DOUBLE);
        double Y = container.get(new NamespacedKey(Chairs.getPlugin(), "chairs_last_location_y"), PersistentDataType.DOUBLE);
        double Z = container.get(new NamespacedKey(Chairs.getPlugin(), "chairs_last_location_z"), PersistentDataType.DOUBLE);
        // Starting from the current location keeps the world, yaw and pitch; only X, Y and Z are
        // replaced.
        Location location = event.getEntity().getLocation();
        location.setX(X);
        location.setY(Y);
        location.setZ(Z);
        event.getEntity().teleport(location);
        event.getDismounted().remove();
    }
}
