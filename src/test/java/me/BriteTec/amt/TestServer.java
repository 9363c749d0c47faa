/*
 * Builds a plugin jar from the compiled classes, sets the update address in config.yml, and starts
 * a server whose console output is captured in memory. Tests type console lines with run and get
 * back only the output produced since the previous read. That way each call returns just the lines
 * it caused. The class also drives ticks, reads and writes plugin data files, and stops the server
 * on close.
 */
package me.BriteTec.amt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;

/**
 * The stand-in server in a folder of its own, with the plugin jar made from the build's classes in
 * plugins/, as the start command has it. The update check goes to a closed port of this machine
 * unless a test names another page.
 */
final class TestServer implements AutoCloseable {
    /**
     * Port 1 on this machine, where nothing is expected to listen, so the update check fails at
     * once.
     */
    static final String CLOSED_PORT = "http://127.0.0.1:1/AdvancedMultiTool.html";

    final File data;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final CraftServer server;
    /**
     * Number of output characters already handed out; output returns only what comes after them.
     */
    private int read;

    TestServer(File dir) throws Exception {
        this(dir, CLOSED_PORT, true);
    }

    TestServer(File dir, String updateUrl, boolean vault) throws Exception {
        File plugins = new File(dir, "plugins");
        data = new File(plugins, "AdvancedMultiTool");
        data.mkdirs();
        Path classes = new File("target/classes").toPath();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "AdvancedMultiTool.jar")));
             Stream<Path> files = Files.walk(classes)) {
            // Each regular file under target/classes becomes an entry named by its path relative
            // to that folder, with backslashes turned into the forward slashes that jar entry
            // names use.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace('\\', '/')));
                jar.write(Files.readAllBytes(file));
            }
        }
        String config = new String(Files.readAllBytes(classes.resolve("config.yml")), StandardCharsets.UTF_8);
        // Replaces the whole Update_URL line of the built config with the given address, and
        // writes the result into the data folder before the server starts.
        write("config.yml", config.replaceAll("Update_URL: .*", "Update_URL: " + updateUrl));
        // The print stream flushes automatically and writes UTF-8, which output decodes. The last
        // argument chooses whether the economy is present.
        server = new CraftServer(dir, new PrintStream(output, true, "UTF-8"), vault);
        server.start();
    }

    /** Types the lines and gives what the server printed meanwhile. */
    String run(String... lines) throws Exception {
        for (String line : lines) {
            server.line(line);
        }
        return output();
    }

    String output() {
        String all = new String(output.toByteArray(), StandardCharsets.UTF_8);
        // The offset counts characters of the decoded text. For example, if 120 characters were
        // read before and there are 150 now, this returns the last 30.
        String fresh = all.substring(read);
        read = all.length();
        return fresh;
    }

    /**
     * Advances the server one tick per iteration, which the TPS test uses to fill its samples.
     */
    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    String read(String file) throws IOException {
        return new String(Files.readAllBytes(new File(data, file).toPath()), StandardCharsets.UTF_8);
    }

    void write(String file, String text) throws IOException {
        Files.write(new File(data, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        server.stop();
    }
}
