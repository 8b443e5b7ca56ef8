// Stand-in for the Paper/Bukkit API: a stair's block data.
package org.bukkit.block.data.type;

import java.util.Map;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Bisected;

public class Stairs extends Bisected {
    public enum Shape { STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT }

    public Stairs(Material material, Map<String, String> states) {
        super(material, states);
    }

    /**
     * Accepts up or down here, while Bukkit's stairs only face the four horizontal directions.
     */
    public BlockFace getFacing() {
        return BlockFace.valueOf(state("facing", "north"));
    }

    public Shape getShape() {
        return Shape.valueOf(state("shape", "straight"));
    }
}
