/*
 * Cancels a player's chat message sent within two seconds of their last accepted one, unless they
 * hold amt.bypass.restriction. A concurrent map holds each accepted time because this chat event
 * can fire off the main thread.
 */
package me.BriteTec.amt.Spigot.Events.Chat;

import java.util.concurrent.ConcurrentHashMap;

import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Restiction implements Listener {

	private ConcurrentHashMap<Player, Long> chatCooldown = new ConcurrentHashMap<Player,Long>();

	@EventHandler
	public void onPlayerSpam(AsyncPlayerChatEvent event) {
		final Player sender = event.getPlayer();
		Long time = System.currentTimeMillis();
		Long lastMessage = chatCooldown.get(sender);
		// With no stored time the check below passes, so a player's first message is accepted.
		if (lastMessage == null) {
			lastMessage = 0L;
			chatCooldown.put(sender, time);
		}
		if (!sender.hasPermission("amt.bypass.restriction")) {
			if (lastMessage + 2000 >= time) {
				// Truncates to whole seconds: 800 ms elapsed gives 1200 / 1000 = 1s, while 1500 ms
				// elapsed gives 0s.
				Long cooldown = (2000 - (time - lastMessage)) / 1000;
				int seconds = cooldown.intValue();
				sender.sendMessage(SpigotCore.instance.amt + ChatColor.RED + YAML.messageData.get("chat_restriction") + " " + seconds + "s!");
				event.setCancelled(true);
			} else {
				chatCooldown.remove(sender);
				chatCooldown.put(sender, time);
			}
		}

	}

}
