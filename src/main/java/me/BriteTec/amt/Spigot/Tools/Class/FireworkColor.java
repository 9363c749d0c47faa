package me.BriteTec.amt.Spigot.Tools.Class;

import org.bukkit.Color;
import org.bukkit.event.Listener;

/**
 * The firework colours, one for each number from 0 to 16; larger numbers wrap around.
 */
public class FireworkColor implements Listener {

    private static final Color[] COLORS = {Color.AQUA, Color.BLACK, Color.BLUE, Color.FUCHSIA, Color.GRAY, Color.GREEN,
            Color.LIME, Color.MAROON, Color.NAVY, Color.OLIVE, Color.ORANGE, Color.PURPLE, Color.RED, Color.SILVER,
            Color.TEAL, Color.WHITE, Color.YELLOW};

    public static Color getColor(int i) {
        return COLORS[Math.abs(i) % COLORS.length];
    }
}
