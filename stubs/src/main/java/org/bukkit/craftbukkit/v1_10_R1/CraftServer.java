// Stand-in for a Spigot 1.10.2 server (CraftBukkit's CraftServer): own code. It loads the plugin jars of
// plugins/, ticks 20 times a second, takes typed console lines and prints what players are sent.
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedServerPing;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemFactory;
import org.bukkit.craftbukkit.v1_10_R1.scheduler.CraftScheduler;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class CraftServer implements Server, JavaPlugin.CommandLookup {
    public static final int MAX_PLAYERS = 20;

    private final File pluginsFolder;
    private final PrintStream out;
    private final CraftPluginManager pluginManager = new CraftPluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftServicesManager services = new CraftServicesManager();
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
    private final CraftItemFactory itemFactory = new CraftItemFactory();
    private final CraftWorld world = new CraftWorld(this, "world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    /**
     * Ops and granted nodes live only in memory and are gone when the process ends, unlike the
     * real server, which keeps ops in ops.json.
     */
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private boolean running = true;

    /** A server whose plugins/ folder lies in dir; with vault, the Vault plugin and its economy are there. */
    public CraftServer(File dir, PrintStream out, boolean vault) {
        this.pluginsFolder = new File(dir, "plugins");
        this.out = out;
        Bukkit.setServer(this);
        if (vault) {
            Vault plugin = new Vault();
            plugin.init(new PluginDescriptionFile("Vault", "1.6.7", Vault.class.getName()), new File(pluginsFolder, "Vault"), null, logger("Vault"));
            plugin.setEnabled(true);
            pluginManager.addPlugin(plugin);
            services.register(Economy.class, new Vault.MemoryEconomy(), plugin);
        }
    }

    public static void main(String[] args) throws Exception {
        final CraftServer server = new CraftServer(new File("."), System.out, !Arrays.asList(args).contains("--no-vault"));
        server.start();
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "ticks");
            thread.setDaemon(true);
            return thread;
        });
        ticker.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; server.running && (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty()) {
                    server.line(line.trim());
                }
            } catch (Exception e) {
                server.print("Could not run that line: " + e);
            }
        }
        if (server.running) {
            server.stop();
        }
        System.exit(0);
    }

    public void print(String text) {
        synchronized (out) {
            out.println(text);
            out.flush();
        }
    }

    private Logger logger(final String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                StringWriter trace = new StringWriter();
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(new PrintWriter(trace));
                }
                print("[" + record.getLevel() + "] [" + name + "] " + record.getMessage() + (trace.getBuffer().length() > 0 ? "\n" + trace : ""));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    /** Loads every jar of plugins/ by its plugin.yml, then enables them. */
    public synchronized void start() {
        print("Starting the stand-in Spigot server, " + getVersion());
        // Jars are sorted and enabled by file name only; unlike Bukkit, depend, softdepend and
        // loadbefore entries of plugin.yml play no part in the order.
        File[] jars = pluginsFolder.listFiles((d, n) -> n.endsWith(".jar"));
        List<JavaPlugin> loaded = new ArrayList<>();
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                try {
                    loaded.add(load(jar));
                } catch (Exception e) {
                    print("[SEVERE] Could not load " + jar.getName() + ": " + e);
                }
            }
        }
        for (JavaPlugin plugin : loaded) {
            print("[INFO] [" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
            plugin.setEnabled(true);
            try {
                plugin.onEnable();
            } catch (Throwable e) {
                plugin.getLogger().log(java.util.logging.Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
                pluginManager.disablePlugin(plugin);
            }
        }
        print("Done. Type a line, or stop.");
    }

    @SuppressWarnings("unchecked")
    private JavaPlugin load(File jar) throws Exception {
        PluginDescriptionFile description;
        try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
            description = new PluginDescriptionFile(in);
        }
        ClassLoader loader = new PluginClassLoader(jar, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()), jar, logger(description.getName()));
        // Only each command's own name is registered; unlike Bukkit, aliases and the
        // pluginname:command fallback label are not, so dispatch and getPluginCommand find a
        // command only by its declared name.
        for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
            Object usage = command.getValue() == null ? null : command.getValue().get("usage");
            commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? null : usage.toString(), plugin));
        }
        pluginManager.addPlugin(plugin);
        return plugin;
    }

    public synchronized void stop() {
        List<Plugin> plugins = pluginManager.getPlugins();
        Collections.reverse(plugins);
        for (Plugin plugin : plugins) {
            pluginManager.disablePlugin(plugin);
        }
        running = false;
        print("Server stopped.");
    }

    public synchronized void tick() {
        scheduler.tick();
    }

    /** One typed line: a host action of the table in the README, or else a console command. */
    public synchronized void line(String line) throws Exception {
        String[] w = line.split(" ");
        String rest = w.length > 2 ? line.substring(w[0].length() + w[1].length() + 2) : "";
        CraftPlayer p = w.length > 1 && !w[0].equals("join") ? players.get(w[1].toLowerCase()) : null;
        if (w.length > 1 && p == null && Arrays.asList("quit", "as", "chat", "tab", "place", "die", "fly", "move", "use", "click", "inv").contains(w[0])) {
            print("No player " + w[1] + " is online.");
            return;
        }
        switch (w[0]) {
            // No player limit is checked, so joins go on past MAX_PLAYERS, while a real server
            // refuses a login once it is full.
            case "join":
                CraftPlayer joined = new CraftPlayer(this, w[1], new Location(world, 0.5, 64, 0.5, 0, 0),
                        w.length > 2 ? w[2] : "127.0.0.1", w.length > 3 ? Integer.parseInt(w[3]) : 0);
                players.put(w[1].toLowerCase(), joined);
                print("* " + w[1] + " joined");
                pluginManager.callEvent(new PlayerJoinEvent(joined));
                break;
            case "quit":
                removePlayer(p);
                break;
            case "setop":
                setOp(w[1], true);
                break;
            case "perm":
                permissions.computeIfAbsent(w[1].toLowerCase(), k -> new HashSet<>()).add(w[2]);
                print("* " + w[1] + " has " + w[2]);
                break;
            case "as":
                dispatch(p, rest);
                break;
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, rest, new HashSet<Player>(players.values()));
                // The chat event is called on the thread that reads console lines, under the
                // server lock, whereas Bukkit normally fires AsyncPlayerChatEvent off the main
                // thread.
                pluginManager.callEvent(chat);
                if (!chat.isCancelled()) {
                    for (Player to : chat.getRecipients()) {
                        to.sendMessage("<" + p.getName() + "> " + chat.getMessage());
                    }
                }
                break;
            case "tab":
                print("completions: " + tabComplete(p, rest));
                break;
            case "place":
                Location at = p.getLocation().subtract(0, 0, -1);
                final Material type = Material.valueOf(w[2].toUpperCase());
                BlockPlaceEvent place = new BlockPlaceEvent(() -> type, p);
                pluginManager.callEvent(place);
                if (!place.isCancelled()) {
                    world.setType(at, type);
                }
                print("* " + p.getName() + (place.isCancelled() ? " could not place " : " placed ") + type);
                break;
            case "kill":
                pluginManager.callEvent(new EntityDeathEvent(mob(w[2], p)));
                print("* a " + w[2] + " died" + (p == null ? "" : ", killed by " + p.getName()));
                break;
            case "die":
                p.setKiller(w.length > 2 ? players.get(w[2].toLowerCase()) : null);
                pluginManager.callEvent(new PlayerDeathEvent(p));
                print("* " + p.getName() + " died" + (p.getKiller() == null ? "" : ", killed by " + p.getKiller().getName()));
                p.setKiller(null);
                break;
            case "fly":
                if (!p.getAllowFlight()) {
                    print("* " + p.getName() + " may not fly now");
                    break;
                }
                PlayerToggleFlightEvent fly = new PlayerToggleFlightEvent(p, !p.isFlying());
                pluginManager.callEvent(fly);
                if (!fly.isCancelled()) {
                    p.setFlying(fly.isFlying());
                }
                break;
            case "move":
                pluginManager.callEvent(new PlayerMoveEvent(p));
                break;
            case "use":
                ItemStack item = p.getInventory().getItem(w.length > 2 ? Integer.parseInt(w[2]) : 0);
                PlayerInteractEvent use = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item);
                pluginManager.callEvent(use);
                print("* " + p.getName() + " used " + item + (use.isCancelled() ? ": cancelled" : ""));
                break;
            case "click":
                click(p, Integer.parseInt(w[2]));
                break;
            case "inv":
                print("* " + p.getName() + "'s inventory " + p.getInventory()
                        + (p.getOpenInventory() == null ? "" : "\n* open: " + p.getOpenInventory()));
                break;
            case "listping":
                pluginManager.callEvent(new ServerListPingEvent());
                WrappedServerPing ping = new WrappedServerPing();
                ping.setPlayersOnline(players.size());
                ping.setPlayersMaximum(MAX_PLAYERS);
                ((ProtocolLibrary.StandInManager) ProtocolLibrary.getProtocolManager())
                        .sending(new PacketContainer(PacketType.Status.Server.OUT_SERVER_INFO, ping));
                print("* server list: " + ping.getPlayersOnline() + "/" + ping.getPlayersMaximum());
                break;
            case "balance":
                Economy economy = services.getRegistration(Economy.class).getProvider();
                print("* balance of " + w[1] + ": " + String.format("%.2f", economy.getBalance(p)));
                break;
            case "stop":
                stop();
                break;
            default:
                dispatch(console, line);
        }
    }

    private void click(CraftPlayer p, int slot) {
        Inventory open = p.getOpenInventory();
        if (open == null) {
            print("* " + p.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent click = new InventoryClickEvent(p, open, slot);
        pluginManager.callEvent(click);
        ItemStack item = click.getCurrentItem();
        if (click.isCancelled()) {
            print("* " + p.getName() + "'s click on slot " + slot + " was cancelled");
        } else if (item != null && slot < open.getSize()) {
            open.setItem(slot, null);
            p.getInventory().addItem(item);
        }
    }

    /** A mob of that org.bukkit.entity type, killed by killer (or by nothing). */
    private LivingEntity mob(final String type, final Player killer) throws ClassNotFoundException {
        Class<?> kind = Class.forName("org.bukkit.entity." + type);
        final Location at = new Location(world, 5, 64, 5, 0, 0);
        return (LivingEntity) Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getKiller":
                    return killer;
                case "getLocation":
                    return at.clone();
                case "getWorld":
                    return world;
                case "getName":
                case "toString":
                    return type;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        String label = parts[0].toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable e) {
            command.getPlugin().getLogger().log(java.util.logging.Level.SEVERE, "Unhandled exception executing '" + commandLine + "'", e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    private List<String> tabComplete(CraftPlayer sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        PluginCommand command = commands.get(parts[0].toLowerCase());
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        List<String> completions = command == null || args.length == 0 ? null : command.tabComplete(sender, parts[0], args);
        if (completions == null) {
            completions = new ArrayList<>();
            for (CraftPlayer player : players.values()) {
                if (args.length > 0 && player.getName().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
                    completions.add(player.getName());
                }
            }
        }
        return completions;
    }

    public void removePlayer(CraftPlayer player) {
        // The player leaves the online map before PlayerQuitEvent fires, so listeners no longer
        // see them in getOnlinePlayers, unlike Bukkit, which fires the quit event while the player
        // is still listed.
        if (players.remove(player.getName().toLowerCase()) != null) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
            print("* " + player.getName() + " left");
        }
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public void setOp(String name, boolean op) {
        if (op ? ops.add(name.toLowerCase()) : ops.remove(name.toLowerCase())) {
            print("* " + name + (op ? " is now op" : " is no longer op"));
        }
    }

    /** Ops have every node, as no node is declared (undeclared nodes default to op). */
    public boolean hasPermission(String name, String node) {
        Set<String> granted = permissions.get(name.toLowerCase());
        return isOp(name) || granted != null && granted.contains(node);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public String getVersion() {
        // A fixed string, where a real server reports its build.
        return "git-Spigot-stand-in (MC: 1.10.2)";
    }

    @Override
    public CraftConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public CraftPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public CraftServicesManager getServicesManager() {
        return services;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A snapshot copy is returned, so players who join or quit later are not reflected in it,
        // unlike Bukkit, which returns a live unmodifiable view.
        return Collections.unmodifiableCollection(new ArrayList<>(players.values()));
    }

    /** The player of that name, else the one whose name starts with it, as Bukkit looks up. */
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) {
            return exact;
        }
        // A prefix match returns the first such player in join order, unlike Bukkit, which picks
        // the matching player with the shortest name.
        for (CraftPlayer player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is ignored and the inventory has no holder, unlike Bukkit, where the
        // created inventory reports owner as its holder.
        return new CraftInventory(this, null, title, size);
    }

    @Override
    public File getUpdateFolderFile() {
        return new File(pluginsFolder, "update");
    }

    @Override
    public ItemFactory getItemFactory() {
        return itemFactory;
    }
}
