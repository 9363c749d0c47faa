/*
 * Contract for the sub-commands SpigotCore hands to CommandHandler.register; it has the same
 * signature as Bukkit's onCommand.
 */
package me.BriteTec.amt.Spigot.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandInterface {
    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
