/*
 * Sends a fixed block of credits, a state label and the plugin version whenever the subcommand
 * comes with no extra arguments, and it checks no permission.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTInfo implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(args.length==1){
            InfoMessage(sender);
            return true;
        }
		return false;
	}
	
	public void InfoMessage(CommandSender sender){
		sender.sendMessage("§c--------------------§7AMT-§cINFO§7--------------------");
		sender.sendMessage("Plugin developed by §4§lExampleDev");
		sender.sendMessage("With the help of §3§lHelperOne & HelperTwo");
		// The version is read from the plugin description on each call, so it follows the packaged
		// plugin instead of a constant here.
		sender.sendMessage("Version: §6§l"+SpigotCore.instance.getDescription().getVersion());
		sender.sendMessage("State: §5§lBETA");
	}

}
