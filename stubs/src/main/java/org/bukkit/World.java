// Stand-in for the Paper/Bukkit API: a world of blocks (air where unset) and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z, new BlockData(Material.AIR, Map.of())));
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // Only armor stands can be spawned in this stub, while Bukkit's World spawns any spawnable
        // entity type.
        if (type != EntityType.ARMOR_STAND) {
            throw new IllegalArgumentException("Cannot spawn " + type);
        }
        Entity entity = new ArmorStand(location.clone());
        entities.add(entity);
        System.out.println("spawned " + entity + " at " + entity.getLocation());
        return entity;
    }
}
