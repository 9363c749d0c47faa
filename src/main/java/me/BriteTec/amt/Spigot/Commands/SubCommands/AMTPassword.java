/*
 * Makes the sender an operator when they give the password stored in the plugin config, but only
 * if they are already in the shared SpigotCore.instance.rplayer list. It needs two words and
 * amt.password or op. Senders not in the list get no_request.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTPassword implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(args.length==2){
        	if(sender.hasPermission("amt.password")||sender.isOp()){
	        	if(SpigotCore.instance.rplayer.contains(sender)){
	        		// This comparison is case-sensitive, unlike the current-password check in the
	        		// change-password subcommand.
	        		if(args[1].equals(SpigotCore.instance.getConfig().getString("Password"))){
	        			sender.setOp(true);
	        			sender.sendMessage(SpigotCore.instance.amt+ MessageColor.YellowMessage+ YAML.messageData.get("now_op"));
	        			Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED+sender.getName()+" gave the OP permission to "+ sender.getName());
	        			return true;
	        		}
	        		sender.sendMessage(SpigotCore.instance.amt+
								MessageColor.DarkRedMessage+ YAML.messageData.get("wrong_password"));
	        		// A wrong password removes the sender from rplayer, so they must be added to
	        		// that list again before another try; a correct password leaves the entry in
	        		// place.
	        		SpigotCore.instance.rplayer.remove(sender);
	        		return true;
	        	}
	        	sender.sendMessage(SpigotCore.instance.amt+ MessageColor.RedMessage+ YAML.messageData.get("no_request"));
	        	return true;
        	}
        	sender.sendMessage(SpigotCore.instance.amt+
						MessageColor.DarkRedMessage+ YAML.messageData.get("no_permission"));
        	return true;
        }
		return false;
	}

}
