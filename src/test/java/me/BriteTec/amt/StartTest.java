/*
 * Tests start-up and shutdown, and the update check against a local HTTP server. The first test
 * keeps the default update address on a closed port, so the check fails and the start goes on. The
 * other two serve a page with a version on its first line and a jar address on its second, once
 * newer than the plugin's 1.0 and once equal to it.
 */
package me.BriteTec.amt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    File dir;

    @Test
    void startWritesDataFilesRegistersCommandsAndStopPrintsTheDisableLine() throws Exception {
        try (TestServer server = new TestServer(dir)) {
            String start = server.output();
            assertTrue(start.contains("attivata con successo!"), start);
            // The default update address leads to a closed port, so the check reports that it
            // could not read the page and the start still completes.
            assertTrue(start.contains("Could not check for updates"), start);
            for (String file : new String[] {"config.yml", "users.yml", "Message_ITA.yml", "security.yml", "report.yml"}) {
                assertTrue(new File(server.data, file).exists(), file);
            }
            String out = server.run("join Steve", "as Steve amt info", "as Steve op Nobody");
            assertTrue(out.contains("[Steve] State: §5§lBETA"), out);
            assertTrue(out.contains("Il player non è online!"), out);
            // Stopped inside the block, so the disable line can be read before the try ends.
            server.close();
            assertTrue(server.output().contains("disattivata con successo!"));
        }
    }

    @Test
    void newerVersionOnTheUpdatePageIsDownloadedToTheUpdateFolder() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the page's own
        // jar address.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        byte[] jar = "the newer jar".getBytes(StandardCharsets.UTF_8);
        http.createContext("/page", x -> {
            // 2.0 differs from the plugin's version, so the updater goes on to fetch the jar named
            // on the second line.
            byte[] page = ("2.0\n" + base + "/new.jar\n").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, page.length);
            x.getResponseBody().write(page);
            x.close();
        });
        http.createContext("/new.jar", x -> {
            x.sendResponseHeaders(200, jar.length);
            x.getResponseBody().write(jar);
            x.close();
        });
        http.start();
        try (TestServer server = new TestServer(dir, base + "/page", true)) {
            assertTrue(server.output().contains("Version 2.0 downloaded"));
            // The file in the update folder, under the plugin's jar name, must match the served
            // bytes exactly.
            assertArrayEquals(jar, Files.readAllBytes(new File(dir, "plugins/update/AdvancedMultiTool.jar").toPath()));
        } finally {
            http.stop(0);
        }
    }

    @Test
    void sameVersionOnTheUpdatePageDownloadsNothing() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/page", x -> {
            // The version equals the plugin's, so the jar address is never contacted and no update
            // folder is created.
            byte[] page = "1.0\nhttp://127.0.0.1:1/new.jar\n".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, page.length);
            x.getResponseBody().write(page);
            x.close();
        });
        http.start();
        try (TestServer server = new TestServer(dir, "http://127.0.0.1:" + http.getAddress().getPort() + "/page", true)) {
            assertTrue(server.output().contains("up to date"));
            assertFalse(new File(dir, "plugins/update").exists());
        } finally {
            http.stop(0);
        }
    }
}
