/*
 * Tells the sender how many reports are stored for an online player if they hold amt.report.total;
 * the count comes from the report file key "<name>.total_reports".
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AMTTotalReport implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if (args.length == 2) {
			if (sender.hasPermission("amt.report.total")) {
				// Bukkit.getPlayer resolves online players only and may match a name prefix, so
				// the key below uses target.getName() rather than args[1].
				Player target = Bukkit.getPlayer(args[1]);
				if (target == null) {
					sender.sendMessage(SpigotCore.instance.amt + ChatColor.RED + YAML.messageData.get("player_offline"));
					return true;
				}
				// getInt yields 0 for a missing key, so a player with no stored reports shows 0.
				int totalReports = YAML.getReportFile().getInt(target.getName() + ".total_reports");
				sender.sendMessage(SpigotCore.instance.amt + ChatColor.GREEN + target.getName() + ": " + totalReports + " report");
			return true;
			}else {
				sender.sendMessage(SpigotCore.instance.amt + ChatColor.DARK_RED + YAML.messageData.get("no_permission"));
				return true;
			}
		}
		return false;
	}

}
