/*
 * Holds shared ChatColor values under descriptive names as mutable public statics, so code can
 * pick a message color without naming the ChatColor constant.
 */
package me.BriteTec.amt.Spigot.Tools.Class;

import org.bukkit.ChatColor;

public class MessageColor {

    public static MessageColor mc;
    public static ChatColor DarkRedMessage = ChatColor.DARK_RED;
    public static ChatColor DarkAquaMessage = ChatColor.DARK_AQUA;
    public static ChatColor RedMessage = ChatColor.RED;
    public static ChatColor WhiteMessage = ChatColor.WHITE;
    public static ChatColor GreenMessage = ChatColor.GREEN;
    public static ChatColor YellowMessage = ChatColor.YELLOW;
    public static ChatColor GoldMessage = ChatColor.GOLD;
}
