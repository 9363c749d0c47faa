/*
 * Handles a skull subcommand that gives the calling player one player head owned by the name in
 * args[1], after checking that the sender is a player and has the amt.skull permission or operator
 * status. Each failed check sends a prefixed message from YAML.messageData and still returns true;
 * only a call without exactly two arguments returns false.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class AMTSkull implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		 if (args.length == 2) {
			 
			if (sender instanceof Player) { 
				if (sender.hasPermission("amt.skull") || sender.isOp()) {
					Inventory pi = ((Player) sender).getInventory();
					// Data value 3 selects the player-head variant of SKULL_ITEM.
					ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta meta = (SkullMeta) skull.getItemMeta();
					meta.setOwner(args[1]);
					skull.setItemMeta(meta);
					pi.addItem(skull);
					sender.sendMessage(SpigotCore.instance.amt + ChatColor.GREEN + YAML.messageData.get("gave_skull") + " " + args[1] + ".");
					return true;
				}else {
					sender.sendMessage(SpigotCore.instance.amt + ChatColor.DARK_RED + YAML.messageData.get("no_permission"));
					return true;
				}
			}else {
				sender.sendMessage(SpigotCore.instance.amt + ChatColor.RED + YAML.messageData.get("other_sender"));
				return true;
			}
		}
		return false;
	}
	
}
