/*
 * Turns a right-click on a bottom slab into a seat, with the same player checks as the carpet
 * listener: a main-hand block click, both hands empty, on the ground, not sneaking, and
 * chairs.default. If "Chairs.Slabs.all" is true, any slab qualifies; otherwise the slab's material
 * name must also be in "Chairs.Slabs.Materials". A qualifying click spawns a small, invisible,
 * gravity-free armor stand in the slab's block and mounts the player on it.
 */
package me.almerex.chairs.Listeners.Chairs.Slabs;

import me.almerex.chairs.Chairs;
import me.almerex.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Tag;
import org.bukkit.block.data.type.Slab;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class ClickSlabs implements Listener {
    public ClickSlabs(Chairs plugin) {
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
        if (Config.get().getBoolean("Chairs.Slabs.all")) {
            // The tag check must come before the cast below, because the block data of a non-slab
            // is not a Slab and the cast would throw.
            if (!Tag.SLABS.isTagged(event.getClickedBlock().getType()))
                return;
            final Slab slab = (Slab) event.getClickedBlock().getBlockData();
            // Only bottom slabs give a seat; top and double slabs are passed over without any
            // message.
            if (slab.getType().equals(Slab.Type.BOTTOM)) {
                final Location location = event.getClickedBlock().getLocation().toCenterLocation();
                // A slab at y=64 puts the stand at y=63.6, centred in X and Z. Facing is the
                // player's yaw plus 180, so 0 becomes 180.
                location.setY(event.getClickedBlock().getY() - 0.4);
                location.setYaw(event.getPlayer().getLocation().getYaw() + 180f);
                location.setPitch(0f);
                final ArmorStand armorStand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
                armorStand.setPassenger(event.getPlayer());
                armorStand.setSmall(true);
                armorStand.setGravity(false);
                armorStand.setVisible(false);
            }
        } else if (!Config.get().getBoolean("Chairs.Slabs.all")) {
            if (!Config.get().getStringList("Chairs.Slabs.Materials").contains(event.getClickedBlock().getType().toString()))
                return;
            // In this branch the config list is checked first, so a listed name that is not a slab
            // is still rejected before the cast.
            if (!Tag.SLABS.isTagged(event.getClickedBlock().getType()))
                return;
            final Slab slab = (Slab) event.getClickedBlock().getBlockData();
            if (slab.getType().equals(Slab.Type.BOTTOM)) {
                final Location location = event.getClickedBlock().getLocation().toCenterLocation();
                location.setY(event.getClickedBlock().getY() - 0.4);
                location.setYaw(event.getPlayer().getLocation().getYaw() + 180f);
                location.setPitch(0f);
                final ArmorStand armorStand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
                armorStand.setPassenger(event.getPlayer());
                armorStand.setSmall(true);
                armorStand.setGravity(false);
                armorStand.setVisible(false);
            }
        }
    }
}
