package me.almerex.chairs;

import static me.almerex.chairs.TestServer.ALICE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.server.StandInServer;

class CommandsTest {
    /**
     * The help lines a player without operator status sees, with the & codes already turned into
     * section signs.
     */
    private static final List<String> HELP = List.of("§6Chairs Help:", "§f/chairs sit §7- sit anywhere", "§f/chairs help §7- list of commands");

    @TempDir
    Path folder;

    @Test
    void helpShowsReloadOnlyToAdminsAndAnswersUnknownWords() throws Exception {
        final StandInServer server = TestServer.start(folder, null, ALICE, "alice /chairs help");
        final Player alice = server.player("alice");
        assertEquals(HELP, alice.getMessages());

        alice.getMessages().clear();
        // After this line the same player's help also lists reload, so the list depends on
        // operator status.
        server.handle("set alice op true");
        // dance matches no subcommand, so CommandManager falls back to help.
        server.handle("alice /chairs dance");
        assertEquals(List.of(HELP.get(0), HELP.get(1), HELP.get(2), "§f/chairs reload §7- Reload"), alice.getMessages());
    }

    @ParameterizedTest
    @ValueSource(strings = {"alice /sit", "alice /chairs sit"})
    void sitSeatsAtTheFeetAndStoresWhereThePlayerStood(String command) throws Exception {
        final StandInServer server = TestServer.start(folder, null, ALICE, command);
        // alice joined at 10.3 64 6.2 with yaw 30; the stand goes to the block centre x 10.5, z
        // 6.5, at y 63.1, 0.9 below her feet, and keeps her yaw.
        TestServer.assertSeated(server, 10.5, 63.1, 6.5, 30f);
        final Player alice = server.player("alice");
        // The stored numbers are where she stood before sitting, not the seat.
        assertEquals(List.of(10.3, 64.0, 6.2), TestServer.stored(alice));
    }

    @Test
    void sitOffTheGroundOnlyAnswers() throws Exception {
        final StandInServer server = TestServer.start(folder, null, ALICE, "set alice ground false", "alice /sit");
        assertTrue(TestServer.stands(server).isEmpty());
        assertEquals(List.of("§cYou need to be on the ground to sit."), server.player("alice").getMessages());
    }

    @Test
    void reloadByAnAdminPicksUpAnEditedConfig() throws Exception {
        final StandInServer server = TestServer.start(folder, null, ALICE, "block 1 64 1 red_carpet");
        // alice is no admin yet, so this reload must leave the old config in use and red carpet
        // still seats her.
        Files.writeString(folder.resolve("Chairs/config.yml"), TestServer.LISTED_ONLY);
        server.handle("alice /chairs reload");
        server.handle("alice click 1 64 1");
        assertEquals(1, TestServer.stands(server).size());

        server.handle("alice sneak");
        server.handle("set alice op true");
        server.handle("alice /chairs reload");
        server.handle("alice click 1 64 1");
        assertTrue(TestServer.stands(server).isEmpty());
        // Her only message comes from the second reload, so the first one stayed silent.
        assertEquals(List.of("§6Chairs reloaded."), server.player("alice").getMessages());
    }
}
