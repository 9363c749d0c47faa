/*
 * Spawns a firework entity where each joining player stands and gives it one effect, coloured by a
 * random index into FireworkColor's table.
 */
package me.BriteTec.amt.Spigot.Events.PlayerJoin;

import java.util.Random;

import me.BriteTec.amt.Spigot.Tools.Class.FireworkColor;

import org.bukkit.FireworkEffect;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Launches a firework of a random colour at each joining player.
 */
public class FireWork implements Listener {

    private Random random = new Random();

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player sender = event.getPlayer();
        Firework fw = (Firework) sender.getWorld().spawnEntity(sender.getLocation(), EntityType.FIREWORK);
        FireworkMeta fwm = fw.getFireworkMeta();
        // nextInt(17) gives 0 to 16, one index for each of the 17 colours in FireworkColor, so any
        // colour can come up and none wraps around.
        fwm.addEffect(FireworkEffect.builder().withColor(FireworkColor.getColor(random.nextInt(17))).build());
        fw.setFireworkMeta(fwm);
    }
}
