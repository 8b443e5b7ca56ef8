// Stand-in for the Paper/Bukkit API: a thing in a world that can move, ride and carry a rider.
package org.bukkit.entity;

import java.util.Locale;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;

public class Entity {
    private static int lastId;

    private final int id = ++lastId;
    private final EntityType type;
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Location location;
    private Entity passenger;
    private Entity vehicle;
    private boolean gravity = true;
    private boolean onGround = true;

    protected Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public int getEntityId() { return id; }
    public EntityType getType() { return type; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
    public Entity getPassenger() { return passenger; }
    public Entity getVehicle() { return vehicle; }
    public boolean hasGravity() { return gravity; }
    public void setGravity(boolean gravity) { this.gravity = gravity; }

    /** As the player's client last reported it; mounting does not change it. */
    public boolean isOnGround() { return onGround; }

    /** Host side: the stand-in server sets whether the entity stands on the ground. */
    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean teleport(Location to) {
        location = to.clone();
        System.out.println("teleported " + this + " to " + location);
        return true;
    }

    /** Seats the passenger here, at this entity's position, with the passenger's own facing. */
    public boolean setPassenger(Entity passenger) {
        passenger.leaveVehicle();
        passenger.location = new Location(getWorld(), location.getX(), location.getY(), location.getZ(),
                passenger.location.getYaw(), passenger.location.getPitch());
        passenger.vehicle = this;
        this.passenger = passenger;
        System.out.println(passenger + " rides " + this);
        return true;
    }

    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        vehicle.passenger = null;
        vehicle = null;
        return true;
    }

    public void remove() {
        if (passenger != null) {
            passenger.leaveVehicle();
        }
        getWorld().getEntities().remove(this);
        System.out.println("removed " + this);
    }

    @Override
    public String toString() {
        return type.name().toLowerCase(Locale.ROOT) + " #" + id;
    }
}
