/*
 * Rereads the plugin's config file from disk for senders with amt.reload or op who give the bare
 * subcommand. Only getConfig() is reloaded here, and the lists and messages held in YAML are not
 * touched by this call.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTReload implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(args.length==1){
            if(sender.hasPermission("amt.reload")||sender.isOp()){
                SpigotCore.instance.reloadConfig();
                sender.sendMessage(SpigotCore.instance.amt+ MessageColor.WhiteMessage+ YAML.messageData.get("config_reloaded"));
                return true;
            } else {
                sender.sendMessage(SpigotCore.instance.amt+
						MessageColor.DarkRedMessage+ YAML.messageData.get("no_permission"));
                return true;
            }
		} return false;
	}

}
