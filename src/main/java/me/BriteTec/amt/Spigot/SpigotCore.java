/*
 * Main plugin class: it runs startup, registers commands and listeners, and holds state shared
 * through the static instance. onEnable goes in a fixed order. It checks for an update, builds the
 * GUI and publishes instance, then prints a banner. Next it creates the YAML files and loads the
 * banned block and word lists. It then starts the TPS task, registers listeners and commands, and
 * saves the default config. Other classes such as OPCommand read the public player lists and the
 * amt chat prefix through SpigotCore.instance. These are plain ArrayLists with no synchronisation.
 */
package me.BriteTec.amt.Spigot;

import java.util.ArrayList;

import me.BriteTec.amt.Core;
import me.BriteTec.amt.Events.Econ.KillEntity;
import me.BriteTec.amt.Spigot.Commands.AMTCommand;
import me.BriteTec.amt.Spigot.Commands.CommandHandler;
import me.BriteTec.amt.Spigot.Commands.OPCommand;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTBanBlock;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTBanWord;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTChangePassword;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTDoubleJump;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTGui;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTHelp;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTInfo;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTPassword;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTPing;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTReload;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTReport;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTSbanBlock;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTSbanWord;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTSkull;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTStaffChat;
import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTTps;
import me.BriteTec.amt.Spigot.Events.Chat.Restictions;
import me.BriteTec.amt.Spigot.Events.Chat.StaffChat;
import me.BriteTec.amt.Spigot.Events.FakePlayerPacket;
import me.BriteTec.amt.Spigot.Events.FunAndMisc.DoubleJump;
import me.BriteTec.amt.Spigot.Events.FunAndMisc.HeadDrop;
import me.BriteTec.amt.Spigot.Events.GraphicalUserInterface.AMTGUI;
import me.BriteTec.amt.Spigot.Events.GraphicalUserInterface.OpenGUI;
import me.BriteTec.amt.Spigot.Events.PlayerJoin.FireWork;
import me.BriteTec.amt.Spigot.Events.PlayerJoin.InfoPlayer;
import me.BriteTec.amt.Spigot.Events.Security.SecurityBlock;
import me.BriteTec.amt.Spigot.Events.Security.SecurityWord;
import me.BriteTec.amt.Spigot.Tools.Class.ConstructTabCompleter;
import me.BriteTec.amt.Spigot.Tools.Class.FireworkColor;
import me.BriteTec.amt.Spigot.Tools.Class.TPS;
import me.BriteTec.amt.Spigot.Tools.Updater;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SpigotCore extends JavaPlugin implements Listener {
    public ArrayList<Player> djplayer = new ArrayList<>();
    /**
     * Holds the targets of pending /op requests, which OPCommand appends to.
     */
    public ArrayList<Player> rplayer = new ArrayList<>();
    public ArrayList<Player> scplayer = new ArrayList<>();
    public AMTGUI amtgui;
    /**
     * Chat prefix put in front of plugin messages; it uses § codes directly, so it needs no
     * conversion.
     */
    public String amt = "§0[§3Advanced Multi Tool§0] ";
    /**
     * Assigned only in onEnable, so it is null until the plugin has enabled.
     */
    public static SpigotCore instance;
    /**
     * Console sender used for the enable and disable banners.
     */
    private final ConsoleCommandSender console = getServer().getConsoleSender();

    @Override
    public void onDisable() {
        // Logs the plugin version on shutdown.
        console.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED + "Advanced Multi Tool" + ChatColor.YELLOW + "] "
                + ChatColor.DARK_AQUA + "v." + getDescription().getVersion() + ChatColor.GREEN + " disattivata con successo!");
    }

    @Override
    public void onEnable() {
        //CHECK FOR UPDATE
        Updater updater = new Updater(this, getConfig().getString("Update_URL"));
        // Enables the updater's output before the check runs.
        updater.enableOut();
        // Runs update() only when needsUpdate() reports a newer release.
        if (updater.needsUpdate()) {
            updater.update();
        }

        // This runs before instance is assigned, so AMTGUI gets the plugin as a constructor
        // argument instead of through SpigotCore.instance.
        amtgui = new AMTGUI(this);
        // Must be set before commands and listeners are registered, because handlers like
        // OPCommand reach the plugin through this field.
        instance = this;
        getServer().getPluginManager().registerEvents(this, this);

        console.sendMessage(ChatColor.YELLOW + "[" + ChatColor.RED + "Advanced Multi Tool" + ChatColor.YELLOW + "] "
                + ChatColor.DARK_AQUA + "v." + getDescription().getVersion() + ChatColor.GREEN + " attivata con successo!\n" +
                "\n" +
                "          ___           ___                 \n" +
                "         /  /\\         /__/\\          ___   \n" +
                "        /  /::\\       |  |::\\        /  /\\  \n" +
                "       /  /:/\\:\\      |  |:|:\\      /  /:/  \n" +
                "      /  /:/~/::\\   __|__|:|\\:\\    /  /:/   \n" +
                "     /__/:/ /:/\\:\\ /__/::::| \\:\\  /  /::\\   \n" +
                "     \\  \\:\\/:/__\\/ \\  \\:\\~~\\__\\/ /__/:/\\:\\  \n" +
                "      \\  \\::/       \\  \\:\\       \\__\\/  \\:\\ \n" +
                "       \\  \\:\\        \\  \\:\\           \\  \\:\\\n" +
                "        \\  \\:\\        \\  \\:\\           \\__\\/\n" +
                "         \\__\\/         \\__\\/                \n" +
                "");

        //GESTIONE YAML
        YAML.yml.createFiles(this);
        // Must follow createFiles so the security file exists. The loaded lists are copied into
        // YAML.yml fields for other code to read.
        YAML.yml.bb = YAML.getSecurityFile().getStringList("Banned_Blocks");
        YAML.yml.bw = YAML.getSecurityFile().getStringList("Banned_Words");

        //TPS
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new TPS(), 100L, 1L);
        //IMPLEMENTO COMANDI E LISTENER
        registerListeners();
        // Commands are registered after the listeners; saveDefaultConfig runs last. getConfig,
        // used earlier for Update_URL, therefore reads an existing config.yml or the bundled
        // defaults.
        registerCommands();
        //IMPLEMENTO CONFIG
        saveDefaultConfig();
    }

    /**
     * Routes every /amt sub-label through one CommandHandler, which is the executor for "amt".
     * "/op" gets its own OPCommand executor. "amt" and "op" must both be declared in plugin.yml,
     * otherwise getCommand returns null.
     */
    private void registerCommands() {
        CommandHandler handler = new CommandHandler();
        handler.register("amt", new AMTCommand());
        handler.register("report", new AMTReport());
        // "!" and "info" map to separate AMTInfo instances, and "?" and "help" to separate AMTHelp
        // instances, so each pair acts as aliases.
        handler.register("!", new AMTInfo());
        handler.register("?", new AMTHelp());
        handler.register("banblock", new AMTBanBlock());
        handler.register("banword", new AMTBanWord());
        handler.register("changepassword", new AMTChangePassword());
        handler.register("doublejump", new AMTDoubleJump());
        handler.register("gui", new AMTGui());
        handler.register("help", new AMTHelp());
        handler.register("info", new AMTInfo());
        handler.register("password", new AMTPassword());
        handler.register("ping", new AMTPing());
        handler.register("reload", new AMTReload());
        handler.register("sbanblock", new AMTSbanBlock());
        handler.register("sbanword", new AMTSbanWord());
        handler.register("skull", new AMTSkull());
        handler.register("staffchat", new AMTStaffChat());
        handler.register("tps", new AMTTps());
        // Set only after every sub-label above is registered, so the handler is complete when the
        // first /amt arrives.
        getCommand("amt").setExecutor(handler);
        getCommand("op").setExecutor(new OPCommand());
        // Tab completion for /amt comes from ConstructTabCompleter, not from the handler's
        // registered labels.
        getCommand("amt").setTabCompleter(new ConstructTabCompleter());

    }

    /**
     * Registers event listeners under this plugin. Each listener is a new instance and shares
     * state only through static fields such as SpigotCore.instance.
     */
    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new Restictions(), this);
        Bukkit.getPluginManager().registerEvents(new HeadDrop(), this);
        Bukkit.getPluginManager().registerEvents(new FireworkColor(), this);
        Bukkit.getPluginManager().registerEvents(new FireWork(), this);
        Bukkit.getPluginManager().registerEvents(new SecurityWord(), this);
        Bukkit.getPluginManager().registerEvents(new SecurityBlock(), this);
        Bukkit.getPluginManager().registerEvents(new DoubleJump(), this);
        Bukkit.getPluginManager().registerEvents(new InfoPlayer(), this);
        Bukkit.getPluginManager().registerEvents(new OpenGUI(), this);
        Bukkit.getPluginManager().registerEvents(new StaffChat(), this);
        Bukkit.getPluginManager().registerEvents(new FakePlayerPacket(), this);
        // Mob-kill rewards need Vault and an Economy provider.
        if (Core.setupEconomy())
            Bukkit.getPluginManager().registerEvents(new KillEntity(), this);
    }
}
