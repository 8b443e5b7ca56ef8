/*
 * When a player leaves an armor stand and teleport-back is off, lifts the player one block from
 * where they stand and deletes the stand. The listener registers itself with the plugin manager
 * when constructed.
 */
package me.almerex.chairs.Listeners.Dismount;

import me.almerex.chairs.Chairs;
import me.almerex.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.spigotmc.event.entity.EntityDismountEvent;

public class DismountChairs implements Listener {
    public DismountChairs(Chairs plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onSneakEvent(EntityDismountEvent event) {
        // This is the opposite check to the teleport-back listener, so for a given setting only
        // one of the two acts on a dismount.
        if (Config.get().getBoolean("Chairs.teleport-back-to-location")) {
            return;
        }
        if (!event.getEntity().getType().equals(EntityType.PLAYER)) {
            return;
        }
        if (!event.getDismounted().getType().equals(EntityType.ARMOR_STAND)) {
            return;
        }
        Location location = event.getEntity().getLocation();
        // Only Y changes, so a player at Y 64.5 lands at 65.5 with the same X, Z, world and
        // facing.
        location.setY(event.getEntity().getLocation().getY() + 1);
        event.getEntity().teleport(location);
        event.getDismounted().remove();
    }
}
