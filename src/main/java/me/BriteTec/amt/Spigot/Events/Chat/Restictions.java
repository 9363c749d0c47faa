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
     * Time of the last accepted message per player, in milliseconds.
     */
    private ConcurrentHashMap<Player, Long> chatCooldown = new ConcurrentHashMap<>();

    @EventHandler
    public void onPlayerSpam(AsyncPlayerChatEvent event) {
        Player sender = event.getPlayer();
        Long time = Long.valueOf(System.currentTimeMillis());
        Long lastMessage = chatCooldown.get(sender);

        // A first message stores its time and is compared against 0, so it always passes.
        if (lastMessage == null) {
            lastMessage = Long.valueOf(0L);
            chatCooldown.put(sender, time);
        }

        if (!sender.hasPermission("amt.bypass.restrictions")) {

            // at most one message every two seconds
            if (lastMessage.longValue() + 2000L >= time) {
                // Whole seconds left, rounded down: 500 ms after the last message gives (2000 -
                // 500) / 1000 = 1, after 1500 ms it gives 0.
                Long cooldown = Long.valueOf((2000L - (time - lastMessage.longValue())) / 1000L);
                int x = cooldown.intValue();
                sender.sendMessage(SpigotCore.instance.amt + MessageColor.mc.RedMessage + YAML.messageData.get("restrictions") + " " + x + "s!");
                event.setCancelled(true);
            } else {
                chatCooldown.remove(sender);
                chatCooldown.put(sender, time);
            }
        }
    }
}
