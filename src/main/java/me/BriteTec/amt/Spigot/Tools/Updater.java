/*
 * Reads a plain-text update page and, when it names a version other than the plugin's, downloads
 * the jar whose address is on the page's second line. needsUpdate has to run before update,
 * because it fills the version and download fields that update reads. Console messages appear only
 * after enableOut. Both network reads go through open, which sets a five-second connect timeout
 * and a five-second read timeout.
 */
package me.BriteTec.amt.Spigot.Tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the update page (first line the newest version, second line the address of its jar) and
 * downloads that jar into the server's update folder.
 */
public class Updater {

    private final JavaPlugin plugin;
    private final String url;
    /**
     * False by default, so report prints nothing until enableOut is called.
     */
    private boolean out;
    private String version;
    private String download;

    public Updater(JavaPlugin plugin, String url) {
        this.plugin = plugin;
        this.url = url;
    }

    public void enableOut() {
        out = true;
    }

    /**
     * True when the page names another version than the plugin's. A page that can't be read gives
     * false, so the start goes on.
     */
    public boolean needsUpdate() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(url), StandardCharsets.UTF_8))) {
            version = reader.readLine();
            // Only the first two lines are read; a page with a single line leaves download null.
            download = reader.readLine();
        } catch (IOException e) {
            report(ChatColor.RED + "Could not check for updates: " + e);
            return false;
        }
        // The page's version is trimmed before the comparison, so a trailing space or carriage
        // return is not a difference. For example, a page reading 2.0 against plugin version 1.0
        // returns true, a page reading 1.0 returns false, and an empty page (null first line)
        // counts as up to date.
        if (version == null || version.trim().equals(plugin.getDescription().getVersion())) {
            report(ChatColor.GREEN + "The plugin is up to date.");
            return false;
        }
        report(ChatColor.GREEN + "Version " + version.trim() + " is available.");
        return true;
    }

    public void update() {
        // The jar takes the plugin's name and goes into the server's update folder; mkdirs creates
        // that folder when it is missing.
        File jar = new File(plugin.getServer().getUpdateFolderFile(), plugin.getDescription().getName() + ".jar");
        jar.getParentFile().mkdirs();
        try (InputStream in = open(download)) {
            // REPLACE_EXISTING lets a new download overwrite a jar already waiting in the update
            // folder.
            Files.copy(in, jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            report(ChatColor.GREEN + "Version " + version.trim() + " downloaded to " + jar.getPath() + ", restart the server to use it.");
        } catch (IOException e) {
            report(ChatColor.RED + "Could not download the update: " + e);
        }
    }

    private InputStream open(String address) throws IOException {
        URLConnection connection = new URL(address).openConnection();
        // Without these limits an unreachable host could hold up the caller indefinitely; when
        // either limit is exceeded, the failure arrives as an IOException and is reported by the
        // caller's catch.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return connection.getInputStream();
    }

    private void report(String message) {
        if (out)
            plugin.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED + "Advanced Multi Tool" + ChatColor.YELLOW + "] " + message);
    }
}
