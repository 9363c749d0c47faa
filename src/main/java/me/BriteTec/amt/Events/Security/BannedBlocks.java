/*
 * Cancels a block placement whose material is on the plugin's banned-block list and tells the
 * player, unless they hold the bypass permission or are op.
 */
package me.BriteTec.amt.Events.Security;

import me.BriteTec.amt.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BannedBlocks implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		if (!player.hasPermission("amt.bypass.bannedblock") && !player.isOp()) {
			// The lookup uses the lowercased material name, e.g. STONE becomes "stone".
			if (Core.plugin.listbb.contains(event.getBlock().getType().toString().toLowerCase())) {
				event.setCancelled(true);
				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("cant_place_block"));
			}
		}
	}
}
