/*
 * Answers the bare TPS subcommand with the current ticks-per-second reading from TPS.getTPS(),
 * coloured by band and sent after the plugin prefix.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.TPS;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTTps implements CommandInterface {
    /**
     * Kept between calls; every reading falls in one of the ranges below.
     */
    private ChatColor color = null;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // The reading is taken before the argument check, so it is computed even when the command
        // is rejected.
        double tps = TPS.getTPS();
        // For example, 19.4 is at least 19 and below 20, so it is shown green; 17.0 and 12.0 both
        // end up red; 20 or more is dark aqua.
        if (args.length == 1) {
            if (tps >= 20.0D) {
                color = ChatColor.DARK_AQUA;
            }
            if (tps >= 19.0D && tps < 20.0D) {
                color = ChatColor.GREEN;
            }
            if (tps < 19.0D && tps >= 16.0D) {
                color = ChatColor.RED;
            }
            if (tps < 16.0D) {
                color = ChatColor.RED;
            }
            sender.sendMessage(SpigotCore.instance.amt + "TPS: " + color + tps);
            return true;
        }


        return false;
    }
}
