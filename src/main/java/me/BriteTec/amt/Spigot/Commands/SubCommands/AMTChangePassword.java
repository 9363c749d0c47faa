/*
 * Replaces the plugin config's "Password" value after checking the current one, then saves and
 * reloads the config so later reads of getConfig() see the new value. It needs exactly three words
 * (subcommand, current password, new password) and amt.changepass or op. The console is told who
 * made the change.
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

public class AMTChangePassword implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(args.length==3){
        	if(sender.hasPermission("amt.changepass")||sender.isOp()){
	        	// The current password is compared ignoring case, while the new one in args[2] is
	        	// stored exactly as typed.
	        	if(args[1].equalsIgnoreCase(SpigotCore.instance.getConfig().getString("Password"))){
	        		SpigotCore.instance.getConfig().set("Password", args[2]);
	        		SpigotCore.instance.saveConfig();
	        		// Reloading right after saving rereads the file, so the password check in the
	        		// password subcommand reads the value from disk.
	        		SpigotCore.instance.reloadConfig();
	        		sender.sendMessage(SpigotCore.instance.amt+ MessageColor.GreenMessage+ YAML.messageData.get("password_changed"));
	        		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED+sender.getName()+" has changed the password!");
		        	return true;
	        	}
	        	sender.sendMessage(SpigotCore.instance.amt+ MessageColor.RedMessage+ YAML.messageData.get("wrong_password"));
	        	return true;
	    	} else {
	    		sender.sendMessage(SpigotCore.instance.amt+
							MessageColor.DarkRedMessage+ YAML.messageData.get("no_permission"));
		    	return true;
		    }
        }
		return false;
	}

}
