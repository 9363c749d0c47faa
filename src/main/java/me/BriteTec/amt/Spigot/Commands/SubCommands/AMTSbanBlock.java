/*
 * Removes a block name, lowercased, from the shared banned-block list YAML.yml.bb and writes the
 * list back to the security file under "Banned_Blocks". It uses the same amt.banblock permission
 * as banning. A name not in the list gets block_already_sbanned, and nothing is saved.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTSbanBlock implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(args.length==2){
	    	if(sender.hasPermission("amt.banblock")||sender.isOp()){
	        	// The name is lowercased as on the ban side, so "STONE" finds the stored "stone".
	        	if(YAML.yml.bb.contains(args[1].toLowerCase())){
	        		YAML.yml.bb.remove(args[1].toLowerCase());
	        		// The stored list is overwritten with the list after removal, so the file
	        		// matches bb after each save.
	        		YAML.getSecurityFile().set("Banned_Blocks", YAML.yml.bb);
	        		YAML.yml.saveSecurityFile();
	        		sender.sendMessage(SpigotCore.instance.amt+
					MessageColor.GreenMessage+ YAML.messageData.get("block_sbanned")+ " "+args[1]);
		        	return true;
	        	}
	        	sender.sendMessage(SpigotCore.instance.amt+ MessageColor.RedMessage+ YAML.messageData.get("block_already_sbanned"));
		        return true;
		    }
	    	sender.sendMessage(SpigotCore.instance.amt+ MessageColor.DarkRedMessage+ YAML.messageData.get("no_permission"));
			return true;
	    }
		return false;
	}

}
