package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /amt deletereport <player>. It removes every report stored under that player's name.
 */
public class AMTDeleteReport implements CommandInterface {

    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args){
        if(args.length == 2){
            if(sender.hasPermission("amt.report.delete")){
                // Only online players resolve, so the reports of an offline player cannot be
                // cleared here.
                Player target = Bukkit.getPlayer(args[1]);
                if(target == null){
                    sender.sendMessage(SpigotCore.instance.amt + ChatColor.RED + YAML.messageData.get("player_offline"));
                    return true;
                }
                // Setting a key to null removes it and everything under it from the file.
                YAML.getReportFile().set(target.getName(), null);
                YAML.yml.saveReportFile();
                sender.sendMessage(SpigotCore.instance.amt + ChatColor.GREEN + YAML.messageData.get("cleaned_reports") + " " + target.getName() + ".");
            } else {
                sender.sendMessage(SpigotCore.instance.amt + ChatColor.DARK_RED + YAML.messageData.get("no_permission"));
            }
            return true;
        }
        return false;
    }
}
