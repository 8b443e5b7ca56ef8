// Stand-in for the Paper/Bukkit API: an entity gets off the entity it rides.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;

public class EntityDismountEvent {
    private final Entity entity;
    private final Entity dismounted;

    public EntityDismountEvent(Entity entity, Entity dismounted) {
        this.entity = entity;
        this.dismounted = dismounted;
    }

    public Entity getEntity() { return entity; }
    public Entity getDismounted() { return dismounted; }
}
