/*
 * Records a report against an online player in the report file. The reason words are appended to a
 * per-sender message list under the reported player's name, and that player's total_reports count
 * goes up by one before the file is saved. It needs a player sender, a target name and at least
 * one reason word.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import java.util.List;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AMTReport implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(sender instanceof Player && args.length>2){
			StringBuilder rmsg = new StringBuilder();
			// Each reason word gets a leading space, so "/amt report Steve fly hack" stores " fly
			// hack".
			for(int i = 2; i < args.length; i++) {
				rmsg.append(" ").append(args[i]);
			}
			// getPlayer returns null when no online player matches, so the contains test fails and
			// player_offline is sent.
			if(!Bukkit.getServer().getOnlinePlayers().contains(Bukkit.getServer().getPlayer(args[1]))){
				sender.sendMessage(SpigotCore.instance.amt+ MessageColor.RedMessage+ YAML.messageData.get("player_offline"));
	        	return true;
			}
			Player reported = Bukkit.getServer().getPlayer(args[1]);
			// Keys use the matched player's actual name, so reports filed with a partial or
			// differently cased name go under the same section.
			List<String> rm = YAML.yml.getReportFile().getStringList(reported.getName()+".sender."+sender.getName()+".message");
			rm.add(rmsg.toString());
			YAML.yml.getReportFile().set(reported.getName()+".sender."+sender.getName()+".message", rm);
			// A missing count reads as 0, so the first report stores 1.
			int reportNumber = 1+YAML.yml.getReportFile().getInt(reported.getName()+".total_reports");
			YAML.yml.getReportFile().set(reported.getName()+".total_reports", reportNumber);
			YAML.yml.saveReportFile();
			return true;
		} return false;
	}

}
