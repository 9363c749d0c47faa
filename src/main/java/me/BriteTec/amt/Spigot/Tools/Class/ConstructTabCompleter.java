/*
 * Supplies tab completions for the amt command. The first argument is matched against a fixed list
 * of subcommands. The second argument is completed from block materials for banblock, or from the
 * security file's banned lists for sbanblock and sbanword. Every match is a case-insensitive
 * prefix test, and results are sorted.
 */
package me.BriteTec.amt.Spigot.Tools.Class;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ConstructTabCompleter implements TabCompleter {

    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

        List<String> principalsub = Arrays.asList("banblock", "banword", "changepassword", "doublejump", "help", "info", "reload", "sbanblock", "sbanword", "!", "?", "skull", "gui", "password", "ping");
        // Both lists are read from the security file on every call, so entries saved there appear
        // in the next completion.
        List<String> cblock = YAML.getSecurityFile().getStringList("Banned_Blocks");
        List<String> cword = YAML.getSecurityFile().getStringList("Banned_Words");
        List<String> ntab = Lists.newArrayList();

        if (!cmd.getName().equalsIgnoreCase("amt"))
            return null;

        // Typing "s" yields sbanblock, sbanword and skull. An empty argument yields the whole
        // list, sorted so "!" and "?" come before letters.
        if (args.length == 1) {
            for (String s : principalsub) {
                if (s.toLowerCase().startsWith(args[0].toLowerCase())) {
                    ntab.add(s);
                }
            }

            Collections.sort(ntab);
            return ntab;
        } else if (args.length == 2) {
            if (args[0].equalsIgnoreCase("banblock")) {
                for (Material m : Material.values()) {
                    // Materials that are not blocks are skipped, and names are offered in their
                    // uppercase enum form.
                    if (!m.isBlock())
                        continue;

                    if (m.name().toLowerCase().startsWith(args[1].toLowerCase())) {
                        ntab.add(m.name());
                    }
                }

                Collections.sort(ntab);
                return ntab;
            }

            if (args[0].equalsIgnoreCase("sbanblock")) {
                for (String s : cblock) {
                    if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
                        ntab.add(s);
                    }
                }

                Collections.sort(ntab);
                return ntab;
            }

            if (args[0].equalsIgnoreCase("sbanword")) {
                for (String s : cword) {
                    if (s.toLowerCase().startsWith(args[1].toLowerCase())) {
                        ntab.add(s);
                    }
                }

                Collections.sort(ntab);
                return ntab;
            }
        }

        // Returning null lets Bukkit use its default completion for other commands and other
        // argument positions.
        return null;
    }
}
