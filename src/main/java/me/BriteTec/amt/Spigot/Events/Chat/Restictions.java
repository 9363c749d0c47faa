/*
 * Throttles chat so that each player without the amt.bypass.restrictions permission may send one
 * message per two seconds. Earlier messages are cancelled with a notice showing the seconds left.
 * The time of each allowed message is kept per player in a concurrent map, because the chat event
 * can fire off the main thread.
 */
package me.BriteTec.amt.Spigot.Events.Chat;

import java.util.concurrent.ConcurrentHashMap;

import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Restictions implements Listener {

    /**
     * Maps a player to the time, in milliseconds, of their last message that was let through.
     */
    private ConcurrentHashMap<Player, Long> chatCooldown = new ConcurrentHashMap<>();

    @EventHandler
    public void onPlayerSpam(AsyncPlayerChatEvent event) {
        Player sender = event.getPlayer();
        Long time = System.currentTimeMillis();
        Long lastMessage = chatCooldown.get(sender);

        // For a first message, lastMessage becomes 0, so the check below passes: 0 + 2000 is far
        // below the current time.
        if (lastMessage == null) {
            lastMessage = 0L;
            chatCooldown.put(sender, time);
        }

        if (!sender.hasPermission("amt.bypass.restrictions")) {

            // at most one message every two seconds
            if (lastMessage + 2000L >= time) {
                // Remaining time in whole seconds, rounded down: with 500 ms elapsed this is 1500
                // / 1000 = 1, and with 1500 ms elapsed it is 0.
                Long cooldown = (2000L - (time - lastMessage)) / 1000L;
                int seconds = cooldown.intValue();
                sender.sendMessage(SpigotCore.instance.amt + MessageColor.mc.RedMessage + YAML.messageData.get("restrictions") + " " + seconds + "s!");
                event.setCancelled(true);
            } else {
                // A cancelled message leaves the stored time alone, so the wait always counts from
                // the last message that was let through.
                chatCooldown.remove(sender);
                chatCooldown.put(sender, time);
            }
        }
    }
}
