/*
 * Seats a player on a bottom-half, east-facing stair with the INNER_RIGHT corner shape when they
 * right-click it with both hands empty. It spawns a small, invisible, gravity-free armor stand in
 * the block and makes the player its passenger. The constructor registers the listener, after
 * which onClickEvent receives every PlayerInteractEvent and returns at the first unmet condition.
 * Chairs.Stairs.all decides whether any stair counts or only materials listed under
 * Chairs.Stairs.Materials.
 */
package me.almerex.chairs.Listeners.Chairs.Stairs.East;

import me.almerex.chairs.Chairs;
import me.almerex.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Tag;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class ClickStairsEastInnerRight implements Listener {
    /**
     * Registration is done by the constructor, so every instance created adds another handler and
     * another stand per matching click.
     */
    public ClickStairsEastInnerRight(Chairs plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onClickEvent(PlayerInteractEvent event) {
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {return;}
        // The event fires once for each hand; ignoring the off-hand call keeps one click from
        // producing two seats.
        if (event.getHand() != EquipmentSlot.HAND) {return;}
        // A held item in either hand skips seating, leaving item use and block placement to
        // proceed normally.
        if (!event.getPlayer().getInventory().getItemInMainHand().getType().isEmpty()) {return;}
        if (!event.getPlayer().getInventory().getItemInOffHand().getType().isEmpty()) {return;}
        // Players must be standing, not sneaking, and hold chairs.default before any block data is
        // examined.
        if (!event.getPlayer().isOnGround()) {return;}
        if (event.getPlayer().isSneaking()) {return;}
        if (!event.getPlayer().hasPermission("chairs.default")) {return;}
        // If the key is missing, getBoolean returns false and only listed materials are accepted.
        if (Config.get().getBoolean("Chairs.Stairs.all")) {
            // Checking the stair tag first makes the Stairs casts below valid. The clicked block
            // is non-null for RIGHT_CLICK_BLOCK.
            if (!Tag.STAIRS.isTagged(event.getClickedBlock().getType())) {return;}
            if (!((Stairs) event.getClickedBlock().getBlockData()).getFacing().equals(BlockFace.EAST)) {return;}
            if (!((Stairs) event.getClickedBlock().getBlockData()).getHalf().equals(Bisected.Half.BOTTOM)) {return;}
            if (!((Stairs) event.getClickedBlock().getBlockData()).getShape().equals(Stairs.Shape.INNER_RIGHT)) {return;}
            // The stand goes to the block centre in X and Z, 0.4 below the block's base. For
            // example, a block at (0, 12, 0) gives (0.5, 11.6, 0.5).
            Location location = event.getClickedBlock().getLocation().toCenterLocation();
            location.setY(event.getClickedBlock().getY() - 0.4);
            // Yaw 160 falls between west (90) and north (180) in Bukkit's convention, nearer
            // north, angling the player for this corner.
            location.setYaw(160);
            location.setPitch(0);
            var armorStand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
            armorStand.setPassenger(event.getPlayer());
            armorStand.setSmall(true);
            // Turning off gravity keeps the stand at the computed height.
            armorStand.setGravity(false);
            armorStand.setVisible(false);
        } else if (!Config.get().getBoolean("Chairs.Stairs.all")) {
            // Entries are matched exactly against Material constant names like OAK_STAIRS, and an
            // empty or absent list matches nothing.
            if (!Config.get().getStringList("Chairs.Stairs.Materials").contains(event.getClickedBlock().getType().toString())) {return;}
            if (!Tag.STAIRS.isTagged(event.getClickedBlock().getType())) {return;}
            if (!((Stairs) event.getClickedBlock().getBlockData()).getFacing().equals(BlockFace.EAST)) {return;}
            if (!((Stairs) event.getClickedBlock().getBlockData()).getHalf().equals(Bisected.Half.BOTTOM)) {return;}
            if (!((Stairs) event.getClickedBlock().getBlockData()).getShape().equals(Stairs.Shape.INNER_RIGHT)) {return;}
            // Placement duplicates the first branch, so any change to height or yaw must be
            // repeated there.
            Location location = event.getClickedBlock().getLocation().toCenterLocation();
            location.setY(event.getClickedBlock().getY() - 0.4);
            location.setYaw(160);
            location.setPitch(0);
            var armorStand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
            armorStand.setPassenger(event.getPlayer());
            armorStand.setSmall(true);
            armorStand.setGravity(false);
            armorStand.setVisible(false);
        }
    }
}
