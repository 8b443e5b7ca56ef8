// Stand-in for the Paper/Bukkit API: a slab's block data.
package org.bukkit.block.data.type;

import java.util.Map;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class Slab extends BlockData {
    public enum Type { TOP, BOTTOM, DOUBLE }

    public Slab(Material material, Map<String, String> states) {
        super(material, states);
    }

    public Type getType() {
        return Type.valueOf(state("type", "bottom"));
    }
}
