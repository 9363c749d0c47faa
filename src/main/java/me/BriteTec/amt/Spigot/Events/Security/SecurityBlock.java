/*
 * Cancels placing a block whose type is listed under Banned_Blocks in the security file and tells
 * the player why. Operators and players holding amt.bypass.bannedblock skip the check.
 */
package me.BriteTec.amt.Spigot.Events.Security;

import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class SecurityBlock implements Listener {

    private ChatColor color = null;

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){
        Player sender = event.getPlayer();
        if (sender.hasPermission("amt.bypass.bannedblock") || sender.isOp()){}
        else {
            // The type name is lowercased before the lookup, so STONE matches only a list entry
            // written as "stone".
            if (YAML.getSecurityFile().getStringList("Banned_Blocks").contains(event.getBlock().getType().toString().toLowerCase())) {
                event.setCancelled(true);
                color = ChatColor.DARK_RED;
                sender.sendMessage(SpigotCore.instance.amt + color + YAML.messageData.get("cant_place_block"));
            }
        }
    }
}
