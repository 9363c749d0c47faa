/*
 * Cancels a chat message if any space-separated, lowercased word exactly matches an entry in the
 * plugin's banned-word list, and warns the sender once.
 */
package me.BriteTec.amt.Events.Security;

import me.BriteTec.amt.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class BannedWords implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		String message = event.getMessage().toLowerCase();
		// Splitting on single spaces leaves punctuation attached, so "bad," does not match a
		// listed "bad".
		for(String messageParts : message.split(" ")) {
			if (Core.plugin.listbw.contains(messageParts)) {
				event.setCancelled(true);
				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("cant_write_word"));
				break;
			}
		}

	}
}
