/*
 * Bukkit plugin entry point. On enable it checks the server version string, binds the Vault
 * economy, then prepares the data files, listeners and commands in that order. createFiles copies
 * bundled defaults into the data folder when they are missing. It loads the users, banned-block
 * and banned-word YAML into static configurations, and fills the shared message map from the
 * language file named in config. Other classes reach this state through the static plugin instance
 * and the static getters, and the save methods write the in-memory configurations back to disk.
 */
package me.BriteTec.amt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.BriteTec.amt.Commands.AMTCommands;
import me.BriteTec.amt.Commands.OPCommand;
import me.BriteTec.amt.Events.Econ.KillEntity;
import me.BriteTec.amt.Spigot.Events.FunAndMisc.DoubleJump;
import me.BriteTec.amt.Spigot.Events.PlayerJoin.FireWork;
import me.BriteTec.amt.Events.Join.InfoPlayer;
import me.BriteTec.amt.Events.Security.BannedBlocks;
import me.BriteTec.amt.Events.Security.BannedWords;
import me.BriteTec.amt.Spigot.Events.GraphicalUserInterface.AMTGUI;
import me.BriteTec.amt.Spigot.Events.GraphicalUserInterface.OpenGUI;
import me.BriteTec.amt.Tools.ConstructTabCompleter;
import me.BriteTec.amt.Spigot.Tools.Class.FireworkColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	
	public File usersFile;
	public File languageFile;
	public File defaultLaguageFile;
	public File blocksFile;
	public File wordsFile;
	public AMTGUI amtgui;
	public static FileConfiguration users;
	public static FileConfiguration blocks;	
	public static FileConfiguration words;	
	public List<String> listbb;
	public List<String> listbw;
	public static Core plugin;
	public static Economy econ = null;
	public static EconomyResponse r;
	public final ArrayList<String> rplayer = new ArrayList<String>();
	public final ArrayList<String> djplayer = new ArrayList<String>();	
	public final ConsoleCommandSender console = Bukkit.getConsoleSender();
	/**
	 * Java assignment shares the map object rather than copying it, so entries added in
	 * createFiles are also visible through YAML.messageData.
	 */
	public static HashMap<String, String> messageData = YAML.messageData;
	
	public void onDisable(){
		console.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED + "Advanced Multi Tool" + ChatColor.YELLOW + "] " + ChatColor.DARK_AQUA + "v."+ this.getDescription().getVersion() + ChatColor.GREEN +" disattivata con successo!");
	}
	public void onEnable(){
	amtgui = new AMTGUI(this);
	plugin = this;
	this.getServer().getPluginManager().registerEvents(this, this);
	// Only a server whose version string contains "1.10.2" continues; any other version disables
	// the plugin and returns before economy, files, listeners or commands are set up.
	if (Bukkit.getVersion().contains("1.10.2"))
	{
		console.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED + "Advanced Multi Tool" + ChatColor.YELLOW + "] " 
	+ ChatColor.DARK_AQUA + "v."+ this.getDescription().getVersion() + ChatColor.GREEN +" attivata con successo!");
    } 
	else 
	{
		Bukkit.getServer().getPluginManager().disablePlugin(this);
		return;
	}	
	// Without a usable Vault economy the plugin disables itself and skips all file, listener and
	// command setup.
	if (!setupEconomy())
    {
        this.getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", this.getDescription().getName()));
        this.getServer().getPluginManager().disablePlugin(this);
        return;
    }
	this.createFiles();
	this.registerListeners();
	this.registerCommands();
	this.saveDefaultConfig();
	// These lists must be read after createFiles, because the static words and blocks
	// configurations are null until it runs.
	listbw = this.getWordsFile().getStringList("BannedWords");
	listbb = this.getBlocksFile().getStringList("BannedBlocks");
	}
	
	public static boolean setupEconomy()
    {
        // Returns false without touching econ when the Vault plugin is not loaded.
        if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null) //checks if vault exists
        {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) 
        {
            return false;
        }
        // econ is assigned even when the provider is null; the return value reports whether an
        // economy was actually obtained.
        econ = rsp.getProvider();
        return econ != null;
    }
	
	//REGISTRATION
	
	public void registerCommands(){
		this.getCommand("op").setExecutor(new OPCommand());
		this.getCommand("amt").setExecutor(new AMTCommands());
		this.getCommand("amt").setTabCompleter(new ConstructTabCompleter());
	}
	
	public void registerListeners(){
		Bukkit.getPluginManager().registerEvents(new FireworkColor(), this);
		Bukkit.getPluginManager().registerEvents(new KillEntity(), this);
		Bukkit.getPluginManager().registerEvents(new FireWork(), this);
		Bukkit.getPluginManager().registerEvents(new BannedWords(), this);
		Bukkit.getPluginManager().registerEvents(new BannedBlocks(), this);	
		Bukkit.getPluginManager().registerEvents(new DoubleJump(), this);	
		Bukkit.getPluginManager().registerEvents(new InfoPlayer(), this);
		Bukkit.getPluginManager().registerEvents(new OpenGUI(), this);
		
	}
	
	//FILES
	
	public void createFiles(){
		usersFile = new File(getDataFolder(), "users.yml");
		// The language file name is whatever the "Message" key in config holds, so changing that
		// key switches which file feeds messageData.
		languageFile = new File(getDataFolder(), this.getConfig().getString("Message"));		
		defaultLaguageFile= new File(getDataFolder(), "Message_ITA.yml");
		blocksFile = new File(getDataFolder(), "bannedblocks.yml");
		wordsFile = new File(getDataFolder(), "bannedwords.yml");
			
		if(!usersFile.exists()){
			saveResource("users.yml", false);	
		}		
			
		// Because the copy happens only when the file is absent, the replace flag never overwrites
		// an existing Message_ITA.yml.
		if(!defaultLaguageFile.exists()){
			saveResource("Message_ITA.yml", true);
		}	
		
		if(!blocksFile.exists()){
			saveResource("bannedblocks.yml", false);
		}		
		
		if(!wordsFile.exists()){
			saveResource("bannedwords.yml", false);
		}
							
		users = new YamlConfiguration();
		blocks = new YamlConfiguration();
		words = new YamlConfiguration();
		
		FileConfiguration config = YamlConfiguration.loadConfiguration(languageFile);
		// The root section's top-level keys are read, and each key's string value is copied into
		// messageData, overwriting any earlier entry with the same key. A missing language file
		// loads as an empty configuration, so no messages are added.
		for (String message : config.getConfigurationSection("").getKeys(false)) 
		{
			messageData.put(message, config.getString(message));
		}

		// A failed load is printed and leaves the configuration empty rather than stopping the
		// plugin.
		try{
			users.load(usersFile);			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			blocks.load(blocksFile);			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			words.load(wordsFile);			
		}catch(Exception e){
			e.printStackTrace();
		}		
	}

	
	/**
	 * Save errors are caught and discarded, so callers get no signal that the write failed.
	 */
	public void saveUsersFile(){
		try{
			users.save(usersFile);	
		}catch(Exception e){
			
		}
		
	}
	
	public void saveBlocksFile(){
		try{
			blocks.save(blocksFile);	
		}catch(Exception e){
			
		}
	}
	
	public void saveWordsFile(){
		try{
			words.save(wordsFile);	
		}catch(Exception e){
			
		}
	}
	
	/**
	 * These static getters return null if called before createFiles has run.
	 */
	public static FileConfiguration getUsersFile(){
		return users;		
	}
	
	public static FileConfiguration getBlocksFile(){
		return blocks;		
	}
	
	public static FileConfiguration getWordsFile(){
		return words;		
	}
}
