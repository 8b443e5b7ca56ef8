/*
 * Checks that a first start copies config.yml and messages.yml into the data folder with the
 * values the jar ships, and that a later start in the same folder leaves an edited config.yml as
 * written and reads its values.
 */
package me.almerex.chairs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.almerex.chairs.Config.Config;
import me.almerex.chairs.Config.Message.Message;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChairsTest {
    @TempDir
    Path folder;

    @Test
    void startWritesBothFilesAndKeepsAnEditedConfig() throws Exception {
        TestServer.start(folder, null);
        final Path config = folder.resolve("Chairs/config.yml");
        assertEquals("Chairs", Chairs.getPlugin().getName());
        assertTrue(Files.exists(folder.resolve("Chairs/messages.yml")));
        assertTrue(Config.get().getBoolean("Chairs.Carpets.all"));
        assertEquals("&cYou need to be on the ground to sit.", Message.get().getString("needs-to-be-on-ground"));

        // The file now exists, so Config.load skips saveResource on the next start and cannot
        // overwrite this text.
        Files.writeString(config, "Chairs:\n  Carpets:\n    all: false\n");
        TestServer.start(folder, null);
        assertEquals("Chairs:\n  Carpets:\n    all: false\n", Files.readString(config));
        assertFalse(Config.get().getBoolean("Chairs.Carpets.all"));
    }
}
