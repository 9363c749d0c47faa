/*
 * Handles the player-only /amt command by dispatching first on the argument count and then on the
 * first argument, with no tab completion. The password subcommand finishes a two-step grant:
 * OPCommand puts a target's name into the shared Core.plugin.rplayer list, and here that player
 * becomes operator if the second argument equals the configured Password. Other subcommands change
 * shared collections on Core.plugin: djplayer holds double-jump names, and listbb and listbw hold
 * ban lists that are written back to their files after each change. All player-facing text is
 * looked up by key in Core.messageData.
 */
package me.BriteTec.amt.Commands;

import me.BriteTec.amt.Core;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class AMTCommands implements CommandExecutor {
	
    @SuppressWarnings({ "deprecation" })
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	// Only players are handled, so a console sender gets false here, and Bukkit answers a
    	// false result with the command's usage text.
    	if(cmd.getName().equalsIgnoreCase("amt") && sender instanceof Player){
    		Player player = (Player) sender;
    		// One-argument forms: help with no page number, info, and reload.
    		if(args.length == 1){
    			if(args[0].equalsIgnoreCase("help")){
        			// This is the same page that /amt help 1 prints further down, so a change to
        			// one copy must be made in the other as well.
        			player.sendMessage("§6--------------------§4AMT-§6HELP§4[1/2]---------------");
        			player.sendMessage("§4/op <player>: §f" + Core.messageData.get("op_help"));
        			player.sendMessage("§4/amt password <password>: §f" + Core.messageData.get("password_help"));
            		player.sendMessage("§4/amt changepassword <pass-corrente> <pass-nuova>: §f" + Core.messageData.get("changepassword_help"));
            		player.sendMessage("§4/amt banword <parola>: §f" + Core.messageData.get("banword_help"));
            		player.sendMessage("§4/amt unbanword <parola>: §f" + Core.messageData.get("unbanword_help"));
            		player.sendMessage("§4/amt doublejump on/off: §f" + Core.messageData.get("doublejump_help"));
            		player.sendMessage("§4/amt banblock <blocco>: §f" + Core.messageData.get("banblock_help"));
            		player.sendMessage("§4/amt unbanblock <blocco>: §f" + Core.messageData.get("unbanblock_help"));
        			return true;
        		}
    			else if(args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("!")){
    				player.sendMessage("§c--------------------§7AMT-§cINFO§7--------------------");
        			player.sendMessage("Plugin developed by §4§lDevAuthor");
        			player.sendMessage("With the help of §3§lHelperOne & HelperTwo");
        			player.sendMessage("Version: §6§l" + Core.plugin.getDescription().getVersion());
        			player.sendMessage("State: §5§lBETA");
        			return true;
        		}
    			else if(args[0].equalsIgnoreCase("reload")){
    				// Each permission check in this method passes if the player has either the
    				// named node or operator status.
    				if(!player.hasPermission("amt.reload") && !player.isOp()){
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));
        				return true;
        			}
        			Core.plugin.reloadConfig();
       	    		player.sendMessage("§0[§3Advanced Multi Tool§0] §f" + Core.messageData.get("config_reloaded"));      	    		
       	    		Core.plugin.console.sendMessage(ChatColor.YELLOW + "[Advanced Multi Tool] config.yml reloaded");
       	    		return true;
       	    	}
    		}
    		// Two-argument forms; a branch in this block that does not return carries on to the
    		// help-page check and then to the three-argument test below.
    		if(args.length == 2){
    			if(args[0].equalsIgnoreCase("password")){
        			if(!player.hasPermission("amt.password") && !player.isOp()){
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));
        				return true;
        			}
        			// The name must already be in rplayer, which OPCommand fills, so even a
        			// correct password is refused when no request is pending.
        			if(Core.plugin.rplayer.contains(player.getName())){
        				// The comparison is exact and case-sensitive against the Password value
        				// currently held in the config.
        				if(args[1].equals(Core.plugin.getConfig().getString("Password"))){
            				player.setOp(true);
            				player.sendMessage("§0[§3Advanced Multi Tool§0] §e" + Core.messageData.get("now_op"));      
            				Core.plugin.console.sendMessage(ChatColor.DARK_RED + player.getName() + " gave the OP permission to " + player.getName());
            				Core.plugin.console.sendMessage(ChatColor.DARK_RED + player.getName() + "'s ip: " + player.getAddress().getAddress().getHostAddress());
                			return true;
        				}
        				else{
        					player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("wrong_password"));
        					// A wrong password removes the pending request, so another /op for
        					// this player is needed before the next try.
        					Core.plugin.rplayer.remove(player.getName());
        					return true;
        				}
        			}
        			else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("no_request"));
        				return true;
        			}
    			}
        		else if(args[0].equalsIgnoreCase("doublejump") && args[1].equalsIgnoreCase("on")){
        			if(!player.hasPermission("amt.doublejump") && !player.isOp()){
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));
        				return true;
        			}
        			// The contains check keeps each name in djplayer at most once; running "on" a
        			// second time only reports that it is already enabled.
        			if(!Core.plugin.djplayer.contains(player.getName())){
        				Core.plugin.djplayer.add(player.getName());
            			player.sendMessage("§0[§3Advanced Multi Tool§0] §a" + Core.messageData.get("doublejump_enabled"));        				
            			return true;
        			}else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("doublejump_already_enabled"));
    					return true;
        			}
        		}
        		else if(args[0].equalsIgnoreCase("doublejump") && args[1].equalsIgnoreCase("off")){
        			if(!player.hasPermission("amt.doublejump") && !player.isOp()){
            			player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));      
        				return true;
        			}
        			// This mirrors the "on" branch: the name is removed only if it is present, and
        			// otherwise the player is told it is already off.
        			if(Core.plugin.djplayer.contains(player.getName())){
        				Core.plugin.djplayer.remove(player.getName());
            			player.sendMessage("§0[§3Advanced Multi Tool§0] §a" + Core.messageData.get("doublejump_disabled"));        				
            			return true;
        			}else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("doublejump_already_disabled"));
    					return true;
        			}
        		}
        		else if(args[0].equalsIgnoreCase("skull")){
            		if(player.hasPermission("amt.skull") || player.isOp()){
            			Inventory playerInventory = player.getInventory();
            			// With the legacy SKULL_ITEM material, damage value 3 selects the
            			// player-head variant.
            			ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            			SkullMeta meta = (SkullMeta) skull.getItemMeta();
            			// The name-based setOwner is deprecated, which is what the
            			// SuppressWarnings on this method covers.
            			meta.setOwner(args[1]);
            			skull.setItemMeta(meta);
            			playerInventory.addItem(skull);
            			player.sendMessage("§0[§3Advanced Multi Tool§0] §6" + Core.messageData.get("gave_skull") + " " + args[1]);
            			return true;
            		}
            		else{
            			player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));
            		}
        		}
    			
    			else if(args[0].equalsIgnoreCase("banblock")){
        			if(!player.hasPermission("amt.banblock") && !player.isOp()){
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4 " + Core.messageData.get("no_permission"));
                		return true;
        			}
        			else if(!Core.plugin.listbb.contains(args[1].toLowerCase())){
        				Core.plugin.listbb.add(args[1].toLowerCase());
        				// The whole list is written under BannedBlocks and saved to disk right
        				// away, so the change survives a restart.
        				Core.getBlocksFile().set("BannedBlocks", Core.plugin.listbb);
        				Core.plugin.saveBlocksFile();
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §6" + Core.messageData.get("block_banned") + " " + args[1]);
                		return true;
        			}
        			else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("block_already_banned"));
                		return true;
        			}
        		}
        		else if(args[0].equalsIgnoreCase("sbanblock")){
        			if(!player.hasPermission("amt.banblock") && !player.isOp()){
            			player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));      
        				return true;
        			}
        			else if(Core.plugin.listbb.contains(args[1].toLowerCase())){
        				Core.plugin.listbb.remove(args[1].toLowerCase());
        				Core.getBlocksFile().set("BannedBlocks", Core.plugin.listbb);
        				Core.plugin.saveBlocksFile();
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §6" + Core.messageData.get("block_sbanned") + " " + args[1]);
                		return true;
        			}
        			else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("block_already_sbanned"));
                		return true;
        			}
        		}
    			else if(args[0].equalsIgnoreCase("banword")){
        			if(!player.hasPermission("amt.banword") && !player.isOp()){
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));
                		return true;
        			}
        			else if(!Core.plugin.listbw.contains(args[1].toLowerCase())){
        				Core.plugin.listbw.add(args[1].toLowerCase());
        				Core.getWordsFile().set("BannedWords", Core.plugin.listbw);
        				Core.plugin.saveWordsFile();
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §6" + Core.messageData.get("word_banned") + args[1]);
                		return true;
        			}
        			else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("word_already_banned"));
                		return true;
        			}
        		}
        		else if(args[0].equalsIgnoreCase("unbanword")){
        			if(!player.hasPermission("amt.banword") && !player.isOp()){
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));
                		return true;
        			}
        			else if(Core.plugin.listbw.contains(args[1].toLowerCase())){
        				Core.plugin.listbw.remove(args[1].toLowerCase());
        				Core.getWordsFile().set("BannedWords", Core.plugin.listbw);
        				Core.plugin.saveWordsFile();
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §6" + Core.messageData.get("word_sbanned") + args[1]);
                		return true;
        			}
        			else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("word_already_sbanned"));
                		return true;
        			}
        		}
    			// Reached only when no two-argument branch above has returned; the second argument
    			// picks the help page.
    			if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")){
    				// Only "1" and "2" are valid pages; any other value, such as "3" or "x", gets
    				// the page_inexistent message.
    				if(args[1].equalsIgnoreCase("1")){
            			player.sendMessage("§6--------------------§4AMT-§6HELP§4[1/2]---------------");
            			player.sendMessage("§4/op <player>: §f" + Core.messageData.get("op_help"));
                		player.sendMessage("§4/amt password <password>: §f" + Core.messageData.get("password_help"));
                		player.sendMessage("§4/amt changepassword <pass-corrente> <pass-nuova>: §f" + Core.messageData.get("changepassword_help"));
                		player.sendMessage("§4/amt banword <parola>: §f" + Core.messageData.get("banword_help"));
                		player.sendMessage("§4/amt unbanword <parola>: §f" + Core.messageData.get("unbanword_help"));
                		player.sendMessage("§4/amt doublejump on/off: §f" + Core.messageData.get("doublejump_help"));
                		player.sendMessage("§4/amt banblock <blocco>: §f" + Core.messageData.get("banblock_help"));
                		player.sendMessage("§4/amt unbanblock <blocco>: §f" + Core.messageData.get("unbanblock_help"));
            			return true;
            		}
        			else if(args[1].equalsIgnoreCase("2")){
        				player.sendMessage("§6--------------------§4AMT-§6HELP§4[2/2]---------------");
        				player.sendMessage("§4/amt skull <player>: §f" + Core.messageData.get("skull_help"));
        				player.sendMessage("§4/amt help/? <numero della pagina>: §f" + Core.messageData.get("help_help"));
        				player.sendMessage("§4/amt info/!: §f" + Core.messageData.get("info_help"));
        				player.sendMessage("§4/amt reload: §f" + Core.messageData.get("reload_help"));
        				player.sendMessage("§4 " + Core.messageData.get("change_kick_message"));
        				return true;
        			}
            		else{
            			player.sendMessage("§0[§3Advanced Multi Tool§0] §c" + Core.messageData.get("page_inexistent"));
                		return true;
            		}
        		}
    		}
    		// The only three-argument form is changepassword with the current password followed by
    		// the new one.
    		if(args.length == 3){
    			if(args[0].equalsIgnoreCase("changepassword")){
        			if(!player.hasPermission("amt.changepass") && !player.isOp()){
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("no_permission"));
                		return true;
        			}
        			else if(args[1].equalsIgnoreCase(Core.plugin.getConfig().getString("Password"))){
        				// Setting the value, saving, then reloading keeps config.yml and the
        				// in-memory config in step, and the next /amt password check reads the new
        				// value.
        				Core.plugin.getConfig().set("Password", args[2]);
        				Core.plugin.saveConfig();
        				Core.plugin.reloadConfig();
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §9" + Core.messageData.get("password_changed"));      
        				Core.plugin.console.sendMessage(ChatColor.DARK_RED + player.getName() + " has changed the password!");
                		return true;
        			}
        			else{
        				player.sendMessage("§0[§3Advanced Multi Tool§0] §4" + Core.messageData.get("wrong_password"));
                		return true;
        			}
    			}
    		}
    		else{
    			player.sendMessage("§0[§3Advanced Multi Tool§0] §f" + Core.messageData.get("help"));
    		}
    	}
    	return false;
    }
}
