/*
 * Handles /op with exactly one argument by queuing the named online player as a pending request,
 * not by granting op. A sender with ast.opc or op status has the target added to
 * SpigotCore.instance.rplayer and is told to enter a password. A player sender without either is
 * kicked with the configured KickPlayerMessage, and the attempt is logged to the console. A
 * non-player sender without either falls through to false. SpigotCore.instance must already be set
 * and YAML.messageData loaded.
 */
package me.BriteTec.amt.Spigot.Commands;

import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OPCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other argument count returns false, so Bukkit shows the command's usage.
        if (cmd.getName().equalsIgnoreCase("op") && args.length == 1) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                Player playerop = SpigotCore.instance.getServer().getPlayerExact(args[0]);
                // Turns config colour codes into section signs, so "&cNo" becomes "§cNo"; it is
                // read before the null check even though only the kick branch uses it.
                String NewKickPlayerMessage = SpigotCore.instance.getConfig().getString("KickPlayerMessage").replaceAll("&", "§");

                // Covers players who are offline or whose name does not match.
                if (playerop == null) {
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.RedMessage + YAML.messageData.get("player_offline"));
                    return true;
                }

                if (sender.hasPermission("ast.opc") || sender.isOp()) {
                    // rplayer is an ArrayList, so a repeated request adds the same player again.
                    SpigotCore.instance.rplayer.add(playerop);
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.GreenMessage + YAML.messageData.get("send_request") + " " + playerop.getName());
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.RedMessage + YAML.messageData.get("insert_password"));
                    Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + sender.getName() + ChatColor.DARK_RED + " sent a OP request to " + ChatColor.YELLOW + playerop.getName());
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.WhiteMessage + YAML.messageData.get("help"));
                } else {
                    // Kicks the sender, not the player named in the argument.
                    player.kickPlayer(SpigotCore.instance.amt + MessageColor.WhiteMessage + NewKickPlayerMessage);
                    // Case-insensitive name comparison separates a self-op attempt from an attempt
                    // on someone else.
                    if (sender.getName().equalsIgnoreCase(playerop.getName())) {
                        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + sender.getName() + " has tried to give itself the OP permission!");
                    } else Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + sender.getName() + " attempted to give OP permission to: " + playerop.getName());
                }
                return true;

            // non-player sender, e.g. the console
            } else {
                // Console path. It reports a missing target with the "sender_offline" message
                // rather than "player_offline".
                Player playerop = SpigotCore.instance.getServer().getPlayerExact(args[0]);
                if (playerop == null) {
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.RedMessage + YAML.messageData.get("sender_offline"));
                    return true;
                }
                // There is no else branch, so a non-player sender without permission reaches the
                // final return false.
                if (sender.hasPermission("ast.opc") || sender.isOp()) {
                    SpigotCore.instance.rplayer.add(playerop);
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.GreenMessage + YAML.messageData.get("send_request") + " " + playerop.getName());
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.RedMessage + YAML.messageData.get("insert_password"));
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.WhiteMessage + YAML.messageData.get("help"));
                    return true;
                }
            }
        }
        return false;
    }
}
