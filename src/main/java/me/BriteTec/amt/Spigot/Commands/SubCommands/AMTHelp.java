/*
 * Prints one of two help pages, each line pairing a fixed command syntax with its description
 * looked up by key in YAML.messageData. No page number or page "1" sends the first page, and "2"
 * sends the second. Any other page, or more arguments, sends nothing and returns false.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTHelp implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		// With no page number given, the command defaults to page 1.
		if(args.length==1){
	        	HelpMessage(sender);
	    	return true;
	    }
	    if(args.length==2){
	        if(args[1].equalsIgnoreCase("1")){
	        	HelpMessage(sender);
	        	return true;
	        } else if(args[1].equalsIgnoreCase("2")){
	        	HelpMessage2(sender);
	        	return true;
	        } return false;
	    } 
	    return false;
	}
	
	/**
	 * Sends the page 1 header and then one line each for op, password, password change, word ban
	 * and unban, double jump, and block ban and unban.
	 */
	public void HelpMessage(CommandSender sender){
		sender.sendMessage("§6--------------------§4AMT-§6HELP§4[1/2]---------------");
		sender.sendMessage("§4/op <player>: §f"+ YAML.messageData.get("op_help"));
		sender.sendMessage("§4/amt password <password>: §f"+ YAML.messageData.get("password_help"));
		sender.sendMessage("§4/amt changepassword <current-pass> <new-pass>: §f"+ YAML.messageData.get("changepassword_help"));
		sender.sendMessage("§4/amt banword <word>: §f"+ YAML.messageData.get("banword_help"));
		sender.sendMessage("§4/amt sbanword <word>: §f"+ YAML.messageData.get("unbanword_help"));
		sender.sendMessage("§4/amt doublejump on/off: §f"+ YAML.messageData.get("doublejump_help"));
		sender.sendMessage("§4/amt banblock <block>: §f"+ YAML.messageData.get("banblock_help"));
		sender.sendMessage("§4/amt sbanblock <block>: §f"+ YAML.messageData.get("unbanblock_help"));
	}
	
	/**
	 * Sends the page 2 header, then the skull, help, info and reload syntax, and then a last line
	 * holding only the change_kick_message text.
	 */
	public void HelpMessage2(CommandSender sender){
		sender.sendMessage("§6--------------------§4AMT-§6HELP§4[2/2]---------------");
		sender.sendMessage("§4/amt skull <player>: §f"+ YAML.messageData.get("skull_help"));
		sender.sendMessage("§4/amt help/? <number-of-page>: §f"+ YAML.messageData.get("help_help"));
		sender.sendMessage("§4/amt info/!: §f"+ YAML.messageData.get("info_help"));
		sender.sendMessage("§4/amt reload: §f"+ YAML.messageData.get("reload_help"));
		sender.sendMessage("§4 "+ YAML.messageData.get("change_kick_message"));
	}

}
