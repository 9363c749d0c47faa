/*
 * Gives a double jump to players in SpigotCore's djplayer set and to operators, outside creative
 * mode. onPlayerMove grants flight while the player stands on a non-air block and is not flying,
 * so a second jump press becomes a flight toggle. onPlayerToggleFlight cancels that flight, takes
 * the permission away again and launches the player forward and upward.
 */
package me.BriteTec.amt.Spigot.Events.FunAndMisc;

import me.BriteTec.amt.Spigot.Commands.SubCommands.AMTDoubleJump;
import me.BriteTec.amt.Spigot.SpigotCore;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class DoubleJump implements Listener {
    private AMTDoubleJump adj;

    @EventHandler
    public void onPlayerToggleFlight(PlayerToggleFlightEvent event) {
        Player sender = event.getPlayer();
        if (SpigotCore.instance.djplayer.contains(event.getPlayer()) || sender.isOp()) {
            // Creative players keep normal flight, so their toggles pass through untouched.
            if (sender.getGameMode() == GameMode.CREATIVE) return;
            event.setCancelled(true);
            // With flight taken away, another launch needs a landing first, when onPlayerMove
            // grants flight again.
            sender.setAllowFlight(false);
            sender.setFlying(false);
            // The look direction with its vertical part replaced by 1; for example, looking
            // straight ahead to the north gives a velocity of (0, 1, -1).
            sender.setVelocity(sender.getLocation().getDirection().multiply(1.0D).setY(1));
            sender.playSound(sender.getLocation(), Sound.ENTITY_GHAST_SHOOT, 1.0F, 1.0F);
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player sender = event.getPlayer();
        if ((SpigotCore.instance.djplayer.contains(event.getPlayer()) || sender.isOp()) && sender.getGameMode() != GameMode.CREATIVE && sender.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock().getType() != Material.AIR &&
                !sender.isFlying())
            sender.setAllowFlight(true);
    }
}
