/*
 * Records each joining player in the plugin's users file. It reads the PermissionsEx prefix, IP
 * address, name, operator flag and current time, writes them under a key built from the permission
 * user's name, then saves the file.
 */
package me.BriteTec.amt.Events.Join;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.BriteTec.amt.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class InfoPlayer implements Listener {
	Boolean op;
	@EventHandler
	public void getInfoPlayer(PlayerJoinEvent p) {
		PermissionUser pp = PermissionsEx.getUser(p.getPlayer());
		DateFormat df = new SimpleDateFormat("HH.mm-dd.MM.yyyy");
		String date = df.format(new Date());	
		String prefix = pp.getPrefix();
		String ip = p.getPlayer().getAddress().getAddress().getHostAddress();
		String name = p.getPlayer().getName();
		if(p.getPlayer().isOp()) {
			op =  true;
		}else {
			op = false;
		}
		
		// Keys use pp.getName(), so a later join under the same name replaces the earlier record
		// instead of adding one.
		Core.plugin.getUsersFile().set("user." + pp.getName() + ".name", name);
        Core.plugin.getUsersFile().set("user." + pp.getName() + ".ip", ip);
        Core.plugin.getUsersFile().set("user." + pp.getName() + ".prefix", prefix);
        Core.plugin.getUsersFile().set("user." + pp.getName() + ".op", op);
        Core.plugin.getUsersFile().set("user." + pp.getName() + ".time", date);
        Core.plugin.saveUsersFile();
        
	}
}
