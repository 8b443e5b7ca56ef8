// Stand-in for the Paper/Bukkit API: a block's material and its states, as in oak_slab[type=bottom].
package org.bukkit.block.data;

import java.util.Locale;
import java.util.Map;
import org.bukkit.Material;

public class BlockData {
    private final Material material;
    private final Map<String, String> states;

    public BlockData(Material material, Map<String, String> states) {
        this.material = material;
        this.states = states;
    }

    public Material getMaterial() {
        return material;
    }

    /** The state's value in upper case, as the enums name it, or the block's default where it is not set. */
    protected String state(String name, String fallback) {
        return states.getOrDefault(name, fallback).toUpperCase(Locale.ROOT);
    }
}
