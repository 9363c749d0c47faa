package me.BriteTec.amt.Spigot.Commands;

import java.util.HashMap;

import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of /amt. The first argument names the subcommand, in any letter case; the subcommand
 * gets the same arguments, args[0] included. With no argument the "amt" entry runs.
 */
public class CommandHandler implements CommandExecutor {

    private final HashMap<String, CommandInterface> commands = new HashMap<>();

    public void register(String name, CommandInterface cmd) {
        commands.put(name, cmd);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 0) {
            return commands.get("amt").onCommand(sender, cmd, label, args);
        }
        CommandInterface sub = commands.get(args[0].toLowerCase());
        if (sub != null) {
            return sub.onCommand(sender, cmd, label, args);
        }
        // An unknown subcommand points the sender to the help pages.
        sender.sendMessage(SpigotCore.instance.amt + MessageColor.WhiteMessage + YAML.messageData.get("help"));
        return true;
    }
}
