/*
 * Remembers where a player stood when they clicked a carpet, slab or stair. It uses the same
 * filters as the seat listeners: a main-hand right-click on a block, both hands empty, on the
 * ground, not sneaking, and chairs.default. If the clicked block is tagged as a wool carpet, slab
 * or stair, it writes the player's X, Y and Z as doubles into their persistent data container.
 * Config material lists and slab halves are not checked, so a location can be saved for a click
 * that spawns no seat.
 */
package me.almerex.chairs.Listeners.Chairs;

import me.almerex.chairs.Chairs;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.Tag;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class LastLocation implements Listener {
    public LastLocation(Chairs plugin) {
        // Because it registers in the constructor, creating an instance is enough to make the
        // listener active.
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onClickEvent(final PlayerInteractEvent event) {
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
            return;
        if (event.getHand() != EquipmentSlot.HAND)
            return;
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().isEmpty())
            return;
        if (!event.getPlayer().getInventory().getItemInOffHand().getType().isEmpty())
            return;
        if (!event.getPlayer().isOnGround())
            return;
        if (event.getPlayer().isSneaking())
            return;
        if (!event.getPlayer().hasPermission("chairs.default"))
            return;
        // The three branches write the same data and differ only in the block tag that triggers
        // them. The first matching tag wins.
        if (Tag.WOOL_CARPETS.isTagged(event.getClickedBlock().getType())) {
            final PersistentDataContainer container = event.getPlayer().getPersistentDataContainer();
            // Each key is namespaced to the plugin and shared with the sit command. Later writes
            // overwrite earlier values, so only the most recent position is kept. The values are
            // the player's position, not the clicked block's.
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_x"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getX());
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_y"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getY());
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_z"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getZ());
        } else if (Tag.SLABS.isTagged(event.getClickedBlock().getType())) {
            final PersistentDataContainer container = event.getPlayer().getPersistentDataContainer();
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_x"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getX());
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_y"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getY());
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_z"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getZ());
        } else if (Tag.STAIRS.isTagged(event.getClickedBlock().getType())) {
            final PersistentDataContainer container = event.getPlayer().getPersistentDataContainer();
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_x"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getX());
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_y"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getY());
            container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_z"), PersistentDataType.DOUBLE,event.getPlayer().getLocation().getZ());
        }
    }
}
