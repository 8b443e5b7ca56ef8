package me.almerex.chairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;

import standin.server.StandInServer;

/**
 * Starts the stand-in server with the plug-in loaded from the plugin.yml on the test class path, as
 * it loads a jar from plugins/.
 */
final class TestServer {
    static final String ALICE = "join alice 10.3 64 6.2 30";
    static final String LISTED_ONLY = "Chairs:\n  Carpets: {all: false}\n  Materials: [WHITE_CARPET]\n"
            + "  Slabs: {all: false, Materials: [OAK_SLAB]}\n  Stairs: {all: false, Materials: [OAK_STAIRS]}\n";
    static final String TELEPORT_BACK = "Chairs:\n  teleport-back-to-location: true\n"
            + "  Carpets: {all: true}\n  Slabs: {all: true}\n  Stairs: {all: true}\n";

    /** config: the config.yml to find in the data folder, or null for the one in the jar. */
    static StandInServer start(Path folder, String config, String... lines) throws Exception {
        if (config != null) {
            Files.createDirectories(folder.resolve("Chairs"));
            Files.writeString(folder.resolve("Chairs/config.yml"), config);
        }
        StandInServer server = new StandInServer();
        ClassLoader loader = TestServer.class.getClassLoader();
        server.load(loader, loader.getResource("plugin.yml"), folder.toFile());
        for (String line : lines)
            server.handle(line);
        return server;
    }

    static List<ArmorStand> stands(StandInServer server) {
        return server.getWorld().getEntities().stream().filter(ArmorStand.class::isInstance).map(ArmorStand.class::cast).toList();
    }

    /** The x, y and z stored under chairs_last_location_x/_y/_z, null where none is. */
    static List<Double> stored(Player player) {
        return Stream.of("x", "y", "z").map(axis -> player.getPersistentDataContainer()
                .get(new NamespacedKey(Chairs.getPlugin(), "chairs_last_location_" + axis), PersistentDataType.DOUBLE)).toList();
    }

    /** alice rides the one stand there is: small, invisible, gravity-free, at x y z with that yaw and pitch 0. */
    static void assertSeated(StandInServer server, double x, double y, double z, float yaw) {
        assertEquals(1, stands(server).size());
        final ArmorStand stand = stands(server).get(0);
        final Location at = stand.getLocation();
        assertEquals(List.of(x, y, z, yaw, 0f), List.of(round(at.getX()), round(at.getY()), round(at.getZ()), at.getYaw(), at.getPitch()));
        assertTrue(stand.isSmall());
        assertFalse(stand.isVisible());
        assertFalse(stand.hasGravity());
        assertSame(server.player("alice"), stand.getPassenger());
    }

    private static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }
}
