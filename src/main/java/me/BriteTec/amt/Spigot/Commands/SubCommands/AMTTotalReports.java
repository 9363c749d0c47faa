/*
 * Tells the sender how many reports are stored for a named online player, by reading an integer
 * from the report file that YAML provides.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AMTTotalReports implements CommandInterface {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Three or more arguments are required, and the player name is taken from args[1].
        if (args.length > 2) {
            Player target = Bukkit.getServer().getPlayer(args[1]);
            if (target == null) {
                sender.sendMessage(YAML.messageData.get("player_offline"));
                return true;
            }

            // The key is built from the player's current name, e.g. Steve.total_reports, and the
            // reply is the literal prefix sus: followed by the number.
            sender.sendMessage("sus:" + YAML.getReportFile().getInt(target.getName() + ".total_reports"));


            return true;
        }


        return false;
    }
}
