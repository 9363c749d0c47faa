/*
 * This handler does nothing and returns false for every call, the same value the other handlers
 * return on a wrong argument count.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTClearRepots implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		return false;
	}

}
