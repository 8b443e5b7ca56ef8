// Stand-in for the Paper/Bukkit API: the hand a player acts with.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND,
    OFF_HAND
}
