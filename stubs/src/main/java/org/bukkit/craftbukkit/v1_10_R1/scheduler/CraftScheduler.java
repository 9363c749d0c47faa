// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Sync tasks, run by tick(), which the server calls 20 times a second. */
public class CraftScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    private static final class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;

        Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        Task t = new Task(tasks.size() + 1, plugin, task, currentTick + Math.max(delay, 1), Math.max(period, 1));
        tasks.add(t);
        return t.id;
    }

    public void tick() {
        currentTick++;
        for (Task t : new ArrayList<>(tasks)) {
            if (t.next <= currentTick && tasks.contains(t)) {
                t.next += t.period;
                try {
                    t.runnable.run();
                } catch (Throwable e) {
                    t.plugin.getLogger().log(Level.WARNING, "Task #" + t.id + " generated an exception", e);
                }
            }
        }
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(t -> t.plugin == plugin);
    }
}
