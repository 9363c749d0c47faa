/*
 * Cancels a chat message when any of its space-separated words appears in the Banned_Words list of
 * the security file, and tells the sender.
 */
package me.BriteTec.amt.Spigot.Events.Security;

import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SecurityWord implements Listener{

    private ChatColor color = null;

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event){
        Player sender = event.getPlayer();
        // Words are lowercased and split only on single spaces, so "bad!" does not match "bad".
        // Each matching word sends its own notice.
        for (String key : event.getMessage().toLowerCase().split(" ")){
            if (YAML.getSecurityFile().getStringList("Banned_Words").contains(key)) {
                event.setCancelled(true);
                color = ChatColor.DARK_RED;
                sender.sendMessage(SpigotCore.instance.amt + color + YAML.messageData.get("cant_write_word"));
            }
        }
    }
}
