// Stand-in for the Paper/Bukkit API: a handful of the game's materials.
package org.bukkit;

public enum Material {
    AIR, STONE, STICK,
    WHITE_CARPET, RED_CARPET,
    OAK_SLAB, STONE_SLAB,
    OAK_STAIRS, STONE_STAIRS;

    public boolean isEmpty() {
        return this == AIR;
    }
}
