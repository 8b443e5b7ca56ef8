// Stand-in for the Paper/Bukkit API: the kinds of entity.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARMOR_STAND
}
