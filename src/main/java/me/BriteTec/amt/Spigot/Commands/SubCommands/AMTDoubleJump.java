/*
 * Toggles the sending player's entry in the shared SpigotCore.instance.djplayer list, which marks
 * them as having double jump on. Only players qualify. Their current world must not be in the
 * security file's "world_without_doublejump" list, and they need amt.doublejump or op.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AMTDoubleJump implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		// Exactly two words are required, but the second word is never read, so "on" and "off"
		// both flip the current state.
		if(sender instanceof Player && args.length==2){
			if(sender.hasPermission("amt.doublejump")||sender.isOp()){
				if(!YAML.getSecurityFile().getStringList("world_without_doublejump").contains(((Player) sender).getWorld().getName())){
					if(!SpigotCore.instance.djplayer.contains(sender)){
						SpigotCore.instance.djplayer.add((Player) sender);
			    		sender.sendMessage(SpigotCore.instance.amt+ MessageColor.YellowMessage+ YAML.messageData.get("doublejump_enabled"));
				    	return true;
					} else {
						SpigotCore.instance.djplayer.remove(sender);
						sender.sendMessage(SpigotCore.instance.amt+ MessageColor.YellowMessage+ YAML.messageData.get("doublejump_disabled"));
						return true;
					}
				} else {
					// In a blocked world the reply reuses the doublejump_disabled message shown in
					// red, and the list is left unchanged.
					sender.sendMessage(SpigotCore.instance.amt+ MessageColor.RedMessage+ YAML.messageData.get("doublejump_disabled")); 
		        	return true;
				}
			} else {
				sender.sendMessage(SpigotCore.instance.amt+ MessageColor.DarkRedMessage+ YAML.messageData.get("no_permission")); 
	        	return true;
			}
		}
		return false;
	}

}
