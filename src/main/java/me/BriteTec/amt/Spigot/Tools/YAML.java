/*
 * Loads and saves the plugin's YAML data. createFiles copies bundled defaults for missing files,
 * reads the chosen language file into messageData, and loads the users, security and report
 * configurations into static fields. Listeners read or change those configurations through the
 * static getters and persist changes with the matching save method. createFiles must therefore run
 * first, because until then the getters return null.
 */
package me.BriteTec.amt.Spigot.Tools;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class YAML {

    private File usersFile;
    private File languageFile;
    private File defaultLaguageFile;
    private File securityFile;
    private File reportFile;

    public List<String> bb;
    public List<String> bw;

    public static final YAML yml = new YAML();

    private static FileConfiguration users;
    private static FileConfiguration security;
    private static FileConfiguration report;

    public static final HashMap<String, String> messageData = new HashMap<String, String>();

    public void createFiles(JavaPlugin plugin){

        usersFile = new File(plugin.getDataFolder(), "users.yml");
        // The language file name comes from the Message entry of the plugin config. Only
        // Message_ITA.yml is copied from the jar when it is missing.
        languageFile = new File(plugin.getDataFolder(), plugin.getConfig().getString("Message"));
        defaultLaguageFile = new File(plugin.getDataFolder(), "Message_ITA.yml");
        securityFile = new File(plugin.getDataFolder(), "security.yml");
        reportFile = new File(plugin.getDataFolder(), "report.yml");

        // Passing false to saveResource never overwrites, so existing files keep the server's
        // edits.
        if(!usersFile.exists())
            plugin.saveResource("users.yml", false);
        if(!defaultLaguageFile.exists())
            plugin.saveResource("Message_ITA.yml", false);
        if(!securityFile.exists())
            plugin.saveResource("security.yml", false);
        if(!reportFile.exists())
            plugin.saveResource("report.yml", false);

        users = new YamlConfiguration();
        security = new YamlConfiguration();
        report = new YamlConfiguration();
        FileConfiguration config = YamlConfiguration.loadConfiguration(languageFile);
        // Only top-level keys are read. A later call overwrites matching entries but never removes
        // keys that are no longer in the file.
        for(String message : config.getConfigurationSection("").getKeys(false)){
            messageData.put(message, config.getString(message));
        }

        // Each load is tried separately, so a file that fails to load leaves only its own
        // configuration unloaded and the others still load.
        try {
            users.load(usersFile);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            security.load(securityFile);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            report.load(reportFile);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A save error is printed; callers get no signal that the file was not written.
     */
    public void saveUsersFile() {
        try {
            users.save(usersFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveSecurityFile() {
        try {
            security.save(securityFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveReportFile() {
        try {
            report.save(reportFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FileConfiguration getUsersFile() {
        return users;
    }

    public static FileConfiguration getSecurityFile(){
        return security;
    }

    public static FileConfiguration getReportFile(){
        return report;
    }
}
