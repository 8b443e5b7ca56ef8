// Stand-in for the Paper/Bukkit API: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

/**
 * Holds a position and swappable block data; setBlockData only stores it, skipping Bukkit's
 * physics update.
 */
public class Block {
    private final World world;
    private final int x, y, z;
    private BlockData data;

    public Block(World world, int x, int y, int z, BlockData data) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.data = data;
    }

    public Material getType() { return data.getMaterial(); }
    public BlockData getBlockData() { return data; }
    public void setBlockData(BlockData data) { this.data = data; }
    public int getY() { return y; }
    public World getWorld() { return world; }

    public Location getLocation() {
        return new Location(world, x, y, z, 0, 0);
    }
}
