/*
 * Handles /op <player> as the first step of a two-step grant: instead of making the target an
 * operator, it records the target's name in the shared Core.plugin.rplayer list, which /amt
 * password checks before granting operator status. A sender with neither ast.opc nor operator
 * status is kicked with the configured KickPlayerMessage, and the attempt is logged to the
 * console.
 */
package me.BriteTec.amt.Commands;

import me.BriteTec.amt.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OPCommand implements CommandExecutor {
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	if(cmd.getName().equalsIgnoreCase("op")){
    		if(args.length == 1){
            	Player playerop = Core.plugin.getServer().getPlayer(args[0]);
            	// The config text turns & colour codes into § codes, so "&cBye" becomes "§cBye".
            	String NewKickPlayerMessage = Core.plugin.getConfig().getString("KickPlayerMessage").replaceAll("&", "§");
            	if(playerop == null){
    				sender.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("player_offline"));
    				return true;
    			}
            	// Before the kick is logged, the sender's name is compared with the target's,
            	// ignoring case, to tell an attempt to op oneself from an attempt on someone else.
            	if (!sender.hasPermission("ast.opc") && !sender.isOp()) {
            		((Player) sender).kickPlayer("§0[§3Advanced Multi Tool§0] §f" + NewKickPlayerMessage);
            		if(sender.getName().equalsIgnoreCase(playerop.getName())){
            			Core.plugin.console.sendMessage(ChatColor.DARK_RED + sender.getName() + " has tried to give itself the OP permission!");
            		}
            		else{
            			Core.plugin.console.sendMessage(ChatColor.DARK_RED + sender.getName() + " attempted to give OP permission to: " + playerop.getName());
            		}
            		return true;
        		}
                // Only the target's name is stored, so the request completes when the target runs
                // /amt password with the correct password.
                Core.plugin.rplayer.add(playerop.getName());
                sender.sendMessage("§0[§3Advanced Multi Tool§0] §a " + Core.messageData.get("send_request") + " " + playerop.getName());
                sender.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("insert_password"));
                Core.plugin.console.sendMessage(ChatColor.YELLOW + sender.getName() + ChatColor.DARK_RED + " sent a OP request to " + ChatColor.YELLOW + playerop.getName());
                sender.sendMessage("§0[§3Advanced Multi Tool§0] §f" + Core.messageData.get("help"));
                return true; 	
    		}
    	}
    	return false;
    }
}
