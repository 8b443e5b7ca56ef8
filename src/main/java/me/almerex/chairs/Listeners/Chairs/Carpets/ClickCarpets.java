/*
 * Turns a right-click on a wool carpet into a seat. The player must click with both hands empty,
 * be on the ground, not be sneaking and have chairs.default; then an invisible small armor stand
 * is spawned inside the carpet block and the player is mounted on it. The "Chairs.Carpets.all"
 * flag decides whether every carpet qualifies or only those named in the "Chairs.Materials" list.
 * The listener registers itself when it is constructed.
 */
package me.almerex.chairs.Listeners.Chairs.Carpets;

import me.almerex.chairs.Chairs;
import me.almerex.chairs.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Tag;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class ClickCarpets implements Listener {
    public ClickCarpets(Chairs plugin) {
        Bukkit.getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler
    public void onClickEvent(final PlayerInteractEvent event) {
        // Keeping only block right-clicks also means getClickedBlock() is non-null in the code
        // below.
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
            return;
        // The event fires once for each hand. Keeping only the main-hand call stops a second seat
        // from being spawned for the off-hand.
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
        if (Config.get().getBoolean("Chairs.Carpets.all")) {
            if (!Tag.WOOL_CARPETS.isTagged(event.getClickedBlock().getType()))
                return;
            final Location location = event.getClickedBlock().getLocation().toCenterLocation();
            // Y comes from the block's whole-number height, not the centered value. A carpet at
            // y=64 gives a stand at y=63.15, with X and Z at the block centre.
            location.setY(event.getClickedBlock().getY() - 0.85);
            // Adding 180 turns the seat to face away from where the player is looking, so yaw 90
            // becomes 270.
            location.setYaw(event.getPlayer().getLocation().getYaw() + 180f);
            location.setPitch(0f);
            final ArmorStand armorStand = (ArmorStand) event.getClickedBlock().getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
            armorStand.setPassenger(event.getPlayer());
            armorStand.setSmall(true);
            armorStand.setGravity(false);
            armorStand.setVisible(false);
        } else if (!Config.get().getBoolean("Chairs.Carpets.all")) {
            // The list is matched against the material's enum name, such as WHITE_CARPET, and the
            // match is case-sensitive.
            if (!Config.get().getStringList("Chairs.Materials").contains(event.getClickedBlock().getType().toString()))
                return;
            if (!Tag.WOOL_CARPETS.isTagged(event.getClickedBlock().getType()))
                return;
            final Location location = event.getClickedBlock().getLocation().toCenterLocation();
            location.setY(event.getClickedBlock().getY() - 0.85);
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
