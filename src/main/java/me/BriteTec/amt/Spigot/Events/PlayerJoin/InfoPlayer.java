/*
 * Keeps a per-player record in the users configuration held by YAML. On join it writes the
 * player's name, IP, operator flag and join time, and clears the leave time; on quit it stamps the
 * leave time. Both handlers write under "user.<name>." and save the users file immediately, so
 * YAML.createFiles must have loaded that file before any player event arrives.
 */
package me.BriteTec.amt.Spigot.Events.PlayerJoin;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class InfoPlayer implements Listener {

    Boolean op;

    @EventHandler
    public void getInfoPlayer(PlayerJoinEvent event){
        Player sender = event.getPlayer();
        // The pattern puts hour and minute before day, month and year, so a join at 14:05 on the
        // 3rd of March starts with "14.05-03.03.".
        DateFormat df = new SimpleDateFormat("HH.mm-dd.MM.yyyy");
        String date = df.format(new Date());

        String ip = sender.getAddress().getAddress().getHostAddress();
        String name = sender.getName();

        if (sender.isOp())
            op = true;
        else
            op = false;

        YAML.yml.getUsersFile().set("user." + sender.getName() + ".name", name); //MUST saveUsers
        YAML.yml.getUsersFile().set("user." + sender.getName() + ".ip", ip); //MUST saveUsers
        YAML.yml.getUsersFile().set("user." + sender.getName() + ".op", op); //MUST saveUsers
        YAML.yml.getUsersFile().set("user." + sender.getName() + ".last_join", date); //MUST saveUsers
        // Setting null removes the key, so a player who is online shows a join time and no leave
        // time until the quit handler writes one.
        YAML.yml.getUsersFile().set("user." + sender.getName() + ".last_leave", null); //MUST saveUsers
        YAML.yml.saveUsersFile();
    }

    @EventHandler
    public void getInfoPlayer(PlayerQuitEvent event){
        Player sender = event.getPlayer();
        DateFormat df = new SimpleDateFormat("HH.mm-dd.MM.yyyy");
        String date = df.format(new Date());

        YAML.yml.getUsersFile().set("user." + sender.getName() + ".last_leave", date); //MUST saveUsers
        YAML.yml.saveUsersFile();
    }
}
