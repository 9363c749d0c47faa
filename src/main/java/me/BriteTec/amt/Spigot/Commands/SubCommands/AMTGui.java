/*
 * Gives the sending player a cake item renamed to the AMTGUI title and confirms with the
 * added_amtgui message. Only a player sending the bare subcommand gets one, and each call adds
 * another cake.
 */
package me.BriteTec.amt.Spigot.Commands.SubCommands;

import me.BriteTec.amt.Spigot.Commands.CommandInterface;
import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AMTGui implements CommandInterface {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		if(sender instanceof Player && args.length==1){
			ItemStack CakeGui = new ItemStack (Material.CAKE);
	        ItemMeta CakeGuiMeta = CakeGui.getItemMeta();
	        CakeGuiMeta.setDisplayName("§6<§4!§6> §3AMTGUI §6<§4!§6>");
	        CakeGui.setItemMeta(CakeGuiMeta);
			((Player) sender).getInventory().addItem(CakeGui);
			sender.sendMessage(SpigotCore.instance.amt+ MessageColor.GoldMessage+ YAML.messageData.get("added_amtgui"));
			return true;
		} return false;
	}

}
