/*
 * Suggests completions for the amt command: the first argument from a fixed subcommand list, the
 * second only on/off after doublejump, each filtered by case-insensitive prefix and sorted.
 */
package me.BriteTec.amt.Tools;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ConstructTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> principalsub = Arrays.asList("banblock", "banword", "changepassword", "doublejump", "help", "info",
		    "reload", "unbanblock", "unbanword", "!", "?", "skull");
		List<String> secondsub = Arrays.asList("off", "on");
		List<String> ntab = Lists.newArrayList();
		if (cmd.getName().equalsIgnoreCase("amt")) {
			if (args.length == 1) {
				for (String s : principalsub) {
					// An empty argument matches all twelve entries, while "d" gives only
					// doublejump.
					if (s.toLowerCase().startsWith(args[0].toLowerCase())) {
						ntab.add(s);
					}
				}
				// "!" and "?" sort before letters in String order.
				Collections.sort(ntab);
				return ntab;
			} else if (args.length == 2) {
				if (args[0].equalsIgnoreCase("doublejump")) {
					for (String s : secondsub) {
						if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
							ntab.add(s);
						}
					}
					Collections.sort(ntab);
					return ntab;
				}
			}
		}
		// Returning null lets Bukkit fall back to its default completion.
		return null;
	}
}
