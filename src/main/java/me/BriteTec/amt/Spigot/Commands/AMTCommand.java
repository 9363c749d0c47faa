/*
 * Sub-command SpigotCore registers under "amt"; its onCommand always returns false and does
 * nothing else.
 */
package me.BriteTec.amt.Spigot.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class AMTCommand implements CommandInterface {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        return false;
    }
}
