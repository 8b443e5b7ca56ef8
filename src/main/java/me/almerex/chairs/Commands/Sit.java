/*
 * Lets a player sit where they stand. It first records the player's current X, Y and Z in their
 * persistent data, then spawns a small, invisible, gravity-free armor stand just below them and
 * mounts the player on it. Console senders are ignored, and a player who is airborne gets the
 * configured "needs-to-be-on-ground" message instead.
 */
package me.almerex.chairs.Commands;

import me.almerex.chairs.Chairs;
import me.almerex.chairs.Config.Message.Message;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class Sit implements CommandExecutor {
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.isOnGround()) {
                if (player.hasPermission("chairs.default")) {
                    final PersistentDataContainer container = player.getPersistentDataContainer();
                    // The three coordinate keys are the same ones the carpet, slab and stair
                    // interaction listener writes, so either path leaves the same last-location
                    // record. Yaw and world are not stored.
                    container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_x"), PersistentDataType.DOUBLE,player.getLocation().getX());
                    container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_y"), PersistentDataType.DOUBLE,player.getLocation().getY());
                    container.set(new NamespacedKey(Chairs.getPlugin(),"chairs_last_location_z"), PersistentDataType.DOUBLE,player.getLocation().getZ());
                    // Centering puts X and Z at the middle of the block, then Y is replaced by the
                    // player's own height less 0.9. A player at y=64.0 gets a stand at y=63.1.
                    final Location location = player.getLocation().toCenterLocation();
                    location.setY(player.getLocation().getY() - 0.9);
                    location.setYaw(player.getLocation().getYaw());
                    location.setPitch(0f);
                    final ArmorStand armorStand = (ArmorStand) player.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
                    armorStand.setPassenger(player);
                    armorStand.setSmall(true);
                    armorStand.setGravity(false);
                    armorStand.setVisible(false);
                }
            } else if (!player.isOnGround()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',Message.get().getString("needs-to-be-on-ground")));
            }
        }
        // Returning true in every case means Bukkit never prints the command's usage text.
        return true;
    }
}
