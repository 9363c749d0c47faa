/*
 * Reroutes chat from players in SpigotCore's staff-chat set. The message is sent to each player in
 * that set with a Staff-Chat tag and the sender's name, and the public message is cancelled.
 * Players outside the set chat as normal.
 */
package me.BriteTec.amt.Spigot.Events.Chat;

import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTStaffChat;
import me.BriteTec.amt.Spigot.SpigotCore;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffChat implements Listener {
    private String sc = "§6[§4Staff§6-§4Chat§6]";
    private AMTStaffChat asc;

    @EventHandler
    public void onPlayerIsInAStaffChat(AsyncPlayerChatEvent event) {
        String message = event.getMessage();
        Player sender = event.getPlayer();

        if (SpigotCore.instance.scplayer.contains(sender)) {
            // The sender is in the set, so the loop runs at least once and the event is always
            // cancelled.
            for (Player scsender : SpigotCore.instance.scplayer) {
                scsender.sendMessage(this.sc + "<" + ChatColor.DARK_AQUA + sender.getName() + ChatColor.RESET + "> " + message);
                event.setCancelled(true);
            }
        }
    }
}
