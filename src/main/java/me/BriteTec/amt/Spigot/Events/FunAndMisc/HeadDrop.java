/*
 * When a player is killed by another player, drops the victim's head at the death spot about 11
 * percent of the time.
 */
package me.BriteTec.amt.Spigot.Events.FunAndMisc;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadDrop implements Listener {

    @EventHandler
    public void onDropHead(PlayerDeathEvent event) {
        Player killer = event.getEntity().getKiller();
        Player sender = event.getEntity().getPlayer();
        World world = sender.getWorld();
        Random random = new Random();
        // nextInt(100) gives 0 to 99, and rate <= 10 accepts 11 of those values, hence 11 percent.
        int rate = random.nextInt(100);
        // getKiller is null for deaths not caused by a player, and null fails instanceof, so those
        // deaths never drop a head.
        if (killer instanceof Player && rate <= 10) {
            // Damage value 3 selects the player-head variant of the skull item, and setOwner makes
            // it show the victim's skin.
            ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
            skullMeta.setOwner(sender.getName());
            skull.setItemMeta(skullMeta);
            world.dropItem(sender.getLocation(), skull);
        }
    }
}
