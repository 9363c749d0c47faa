/*
 * Toggles the sending player in SpigotCore's shared staff-chat set. A player with the
 * amt.staffchat permission is added if absent or removed if present, and is told the new state
 * through a message looked up in YAML.messageData. The StaffChat listener reads the same set to
 * reroute chat.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AMTStaffChat implements CommandInterface {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Only the bare subcommand from a player is accepted; anything else returns false.
        if (args.length == 1 && sender instanceof Player) {
            if (sender.hasPermission("amt.staffchat")) {
                // Membership in scplayer is the whole on/off state, so running the command twice
                // returns the player to where they started.
                if (!SpigotCore.instance.scplayer.contains(sender)) {
                    SpigotCore.instance.scplayer.add((Player) sender);
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.YellowMessage + YAML.messageData.get("staffchat_enabled"));
                    return true;
                } else {
                    SpigotCore.instance.scplayer.remove(sender);
                    sender.sendMessage(SpigotCore.instance.amt + MessageColor.YellowMessage + YAML.messageData.get("staffchat_disabled"));
                    return true;

                }
            }
            // Reached only when the permission check fails; the command still returns true, so
            // Bukkit shows no usage text.
            sender.sendMessage(SpigotCore.instance.amt + MessageColor.DarkRedMessage + YAML.messageData.get("no_permission"));
            return true;
        }

        return false;
    }
}
