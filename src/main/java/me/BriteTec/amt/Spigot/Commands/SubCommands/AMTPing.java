/*
 * Reports the sending player's latency, read from the server-side player handle and colored by
 * range. Non-players get false, and a player who adds extra words gets the help message instead.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class AMTPing implements CommandInterface {
	/**
	 * This is a field, so the color from one call stays until the next call overwrites it; every
	 * branch sets it before reading it.
	 */
	private ChatColor color = null;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(sender instanceof Player){
		    // The cast to CraftPlayer happens before the argument check, so it runs for every
		    // player sender.
		    CraftPlayer cplayer = (CraftPlayer) sender;
		    if(args.length==1){
		    	int ping = cplayer.getHandle().ping;
				
				// The four ranges cover every int: up to 60 is dark aqua, 61 to 100 green, 101 to
				// 200 red and above 200 dark red. For example, 150 ms shows red.
				if(ping <= 60){
					color = ChatColor.DARK_AQUA;
				}
				if(60 < ping && ping <= 100){
					color = ChatColor.GREEN;
				}
				if(100 < ping && ping <= 200){
					color = ChatColor.RED;
				}
				if(200 < ping){
					color = ChatColor.DARK_RED;
				}
				sender.sendMessage(SpigotCore.instance.amt+ ChatColor.GREEN+ YAML.messageData.get("get_ping")+ " "+ color+ ping+ "ms");
		    } else {
		    	color = ChatColor.WHITE;
		    	sender.sendMessage(SpigotCore.instance.amt+ color+ YAML.messageData.get("help"));
		    }
		    return true;
		} return false;
	}

}
