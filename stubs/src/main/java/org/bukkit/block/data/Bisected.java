// Stand-in for the Paper/Bukkit API: a block that has a top and a bottom half.
package org.bukkit.block.data;

import java.util.Map;
import org.bukkit.Material;

public class Bisected extends BlockData {
    public enum Half { TOP, BOTTOM }

    public Bisected(Material material, Map<String, String> states) {
        super(material, states);
    }

    public Half getHalf() {
        return Half.valueOf(state("half", "bottom"));
    }
}
