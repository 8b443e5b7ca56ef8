package me.almerex.chairs;

import static me.almerex.chairs.TestServer.ALICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.server.StandInServer;

class SeatsTest {
    /** One block for each of the eight click listeners, at x = 1 to 8. */
    private static final String[] SEATS = {
        "block 1 64 1 white_carpet",
        "block 2 64 1 oak_slab[type=bottom]",
        "block 3 64 1 oak_stairs[facing=north,half=bottom,shape=straight]",
        "block 4 64 1 oak_stairs[facing=north,half=bottom,shape=inner_left]",
        "block 5 64 1 oak_stairs[facing=north,half=bottom,shape=inner_right]",
        "block 6 64 1 oak_stairs[facing=east,half=bottom,shape=straight]",
        "block 7 64 1 oak_stairs[facing=east,half=bottom,shape=inner_left]",
        "block 8 64 1 oak_stairs[facing=east,half=bottom,shape=inner_right]",
    };

    @TempDir
    Path folder;

    /**
     * A null config keeps the jar's config.yml; the extra lines run after alice joins, in order.
     */
    private StandInServer start(String config, String... lines) throws Exception {
        final StandInServer server = TestServer.start(folder, config, SEATS);
        server.handle(ALICE);
        for (String line : lines)
            server.handle(line);
        return server;
    }

    @Test
    void carpetSeatsFacingAwayFromThePlayer() throws Exception {
        // The carpet seat is at block centre x 1.5, z 1.5 and y 63.15; yaw 210 is alice's 30 plus
        // 180, so the seat faces away from her.
        TestServer.assertSeated(start(null, "alice click 1 64 1"), 1.5, 63.15, 1.5, 210f);
    }

    @Test
    void slabSeatsOnlyOnTheBottomHalf() throws Exception {
        // A top slab at x 9 must give no stand, and the bottom slab at x 2 then seats at y 63.6.
        final StandInServer server = start(null, "block 9 64 1 oak_slab[type=top]", "alice click 9 64 1");
        assertTrue(TestServer.stands(server).isEmpty());
        server.handle("alice click 2 64 1");
        TestServer.assertSeated(server, 2.5, 63.6, 1.5, 210f);
    }

    @ParameterizedTest
    @CsvSource({"3, 0", "4, -70", "5, 70", "6, 90", "7, 20", "8, 160"})
    void eachStairGivesItsOwnYaw(int x, float yaw) throws Exception {
        TestServer.assertSeated(start(null, "alice click " + x + " 64 1"), x + 0.5, 63.6, 1.5, yaw);
    }

    @ParameterizedTest
    @ValueSource(strings = {"oak_stairs[facing=north,half=top]", "oak_stairs[facing=east,shape=outer_left]", "oak_stairs[facing=south]", "stone"})
    void otherBlocksSeatNobody(String block) throws Exception {
        assertTrue(TestServer.stands(start(null, "block 9 64 1 " + block, "alice click 9 64 1")).isEmpty());
    }

    @ParameterizedTest
    @CsvSource({"red_carpet, 1", "stone_slab, 2", "'stone_stairs[facing=north]', 3"})
    void withAllFalseOnlyListedNamesSeat(String unlisted, int listedX) throws Exception {
        final StandInServer server = start(TestServer.LISTED_ONLY, "block 9 64 1 " + unlisted, "alice click 9 64 1");
        assertTrue(TestServer.stands(server).isEmpty());
        server.handle("alice click " + listedX + " 64 1");
        assertEquals(1, TestServer.stands(server).size());
    }

    @ParameterizedTest
    @CsvSource({"'', hit", "hold alice stick, click", "hold alice air stick, click", "set alice sneaking true, click",
        "set alice ground false, click", "perm alice chairs.default false, click"})
    void guardedClicksSeatNobodyAndStoreNothing(String setup, String action) throws Exception {
        final StandInServer server = start(null, setup);
        for (int x = 1; x <= SEATS.length; x++)
            server.handle("alice " + action + " " + x + " 64 1");
        assertTrue(TestServer.stands(server).isEmpty());
        // All three keys stay absent, so a refused click stores no position either.
        assertEquals(Arrays.asList(null, null, null), TestServer.stored(server.player("alice")));
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3})
    void aClickStoresWhereThePlayerStood(int x) throws Exception {
        final Player alice = start(null, "alice click " + x + " 64 1").player("alice");
        // The same join position is stored whichever of the three blocks is clicked.
        assertEquals(List.of(10.3, 64.0, 6.2), TestServer.stored(alice));
    }

    @Test
    void gettingUpLiftsOneBlockAndRemovesTheSeat() throws Exception {
        final StandInServer server = start(null, "alice click 1 64 1");
        final Location seated = server.player("alice").getLocation();
        server.handle("alice sneak");
        assertTrue(TestServer.stands(server).isEmpty());
        // Without teleport-back the player rises exactly one block above the y she had while
        // seated.
        assertEquals(seated.getY() + 1, server.player("alice").getLocation().getY(), 1e-9);
    }

    @Test
    void gettingUpGoesBackWhereThePlayerStood() throws Exception {
        // TELEPORT_BACK turns teleport-back-to-location on and keeps all three kinds of block as
        // seats; she sits on the straight north stair at x 3.
        final StandInServer server = start(TestServer.TELEPORT_BACK, "alice click 3 64 1", "alice sneak");
        assertTrue(TestServer.stands(server).isEmpty());
        final Location back = server.player("alice").getLocation();
        // She ends at the stored 10.3 64 6.2 with yaw 30 and pitch 0, her position and facing from
        // before she sat.
        assertEquals(List.of(10.3, 64.0, 6.2, 30f, 0f), List.of(back.getX(), back.getY(), back.getZ(), back.getYaw(), back.getPitch()));
    }
}
