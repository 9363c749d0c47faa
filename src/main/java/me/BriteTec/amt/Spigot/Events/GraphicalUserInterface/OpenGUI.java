package me.BriteTec.amt.Spigot.Events.GraphicalUserInterface;

import me.BriteTec.amt.Spigot.SpigotCore;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Opens the AMTGUI menu when a player right-clicks with the cake that /amt gui gives.
 */
public class OpenGUI implements Listener {

    @EventHandler
    public void onPlayerUseCake(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;
        if (item == null || item.getType() != Material.CAKE || !"§6<§4!§6> §3AMTGUI §6<§4!§6>".equals(item.getItemMeta().getDisplayName()))
            return;
        // Cancelled so the cake is not used up.
        event.setCancelled(true);
        SpigotCore.instance.amtgui.show(event.getPlayer());
    }
}
