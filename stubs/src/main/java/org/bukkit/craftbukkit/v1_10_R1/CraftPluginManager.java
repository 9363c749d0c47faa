// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import com.comphenix.protocol.ProtocolLibrary;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/** Plugins by name, and the @EventHandler methods of registered listeners, run by priority. */
public class CraftPluginManager implements PluginManager {
    private final CraftServer server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    private static final class Handler {
        final Listener listener;
        final Method method;
        final EventPriority priority;
        final Plugin plugin;

        Handler(Listener listener, Method method, EventPriority priority, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.priority = priority;
            this.plugin = plugin;
        }
    }

    CraftPluginManager(CraftServer server) {
        this.server = server;
    }

    void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    List<Plugin> getPlugins() {
        return new ArrayList<>(plugins.values());
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Registers without checking that the plugin is enabled and finds only public handler methods;
     * Bukkit rejects disabled plugins and also finds non-public declared handlers.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.getParameterTypes().length != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            method.setAccessible(true);
            handlers.add(new Handler(listener, method, annotation.priority(), plugin));
        }
    }

    @Override
    public void callEvent(Event event) {
        List<Handler> matching = new ArrayList<>();
        for (Handler h : handlers) {
            if (h.method.getParameterTypes()[0].isInstance(event) && h.plugin.isEnabled()) {
                matching.add(h);
            }
        }
        matching.sort(Comparator.comparing(h -> h.priority));
        for (Handler h : matching) {
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                h.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + h.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Fires no PluginDisableEvent and leaves services registered, unlike Bukkit; packet listeners
     * are dropped here directly instead.
     */
    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        server.print("[INFO] [" + plugin.getName() + "] Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.onDisable();
        } catch (Throwable e) {
            plugin.getLogger().log(Level.SEVERE, "Error while disabling " + plugin.getName(), e);
        }
        plugin.setEnabled(false);
        handlers.removeIf(h -> h.plugin == plugin);
        server.getScheduler().cancelTasks(plugin);
        ProtocolLibrary.getProtocolManager().removePacketListeners(plugin);
    }
}
