/*
 * Base for the tests that need a running server. Each test gets a new server in its own temporary
 * folder, which is closed after the test. It also provides two checks: one for parts a text must
 * contain and one for parts it must not.
 */
package me.BriteTec.amt;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test runs against a freshly started stand-in server with the plugin. */
abstract class ServerTest {
    @TempDir
    File dir;
    TestServer server;

    @BeforeEach
    void start() throws Exception {
        server = new TestServer(dir);
        // Throws away the start-up output, so a test's first run returns only that test's lines.
        server.output();
    }

    @AfterEach
    void stop() {
        server.close();
    }

    /**
     * Every part has to be present, and a failure message prints the whole text.
     */
    static void contains(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), "no '" + part + "' in:\n" + out);
        }
    }

    static void lacks(String out, String... parts) {
        for (String part : parts) {
            assertFalse(out.contains(part), "'" + part + "' in:\n" + out);
        }
    }
}
