package me.BriteTec.amt.Spigot.Tools.Class;

import java.util.ArrayDeque;

/**
 * Scheduled every tick; getTPS gives how many ticks ran in the last second, at most 20.
 */
public class TPS implements Runnable {

    private static final ArrayDeque<Long> ticks = new ArrayDeque<>();

    public static double getTPS() {
        long since = System.currentTimeMillis() - 1000L;
        int count = 0;
        for (long tick : ticks) {
            if (tick > since)
                count++;
        }
        return Math.min(20, count);
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        ticks.addLast(now);
        while (ticks.getFirst() <= now - 1000L)
            ticks.removeFirst();
    }
}
