/*
 * Builds one 54-slot menu of game-mode items and three player heads in the constructor, then
 * registers itself as the listener for clicks in it. show opens that same Inventory instance for
 * any player, so all viewers share one inventory. Clicks are recognised first by the inventory
 * title and then by keywords in the clicked item's display name. Game-mode items switch the
 * clicker's mode when they hold amt.gamemode or are an operator, and two of the heads send a link
 * in chat; each acting choice also closes the menu.
 */
package me.BriteTec.amt.Spigot.Events.GraphicalUserInterface;

import me.BriteTec.amt.Spigot.SpigotCore;
import me.BriteTec.amt.Spigot.Tools.Class.MessageColor;
import me.BriteTec.amt.Spigot.Tools.YAML;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class AMTGUI implements Listener {
    /**
     * Created when the object is built; its title is what onInventoryClick compares against, so
     * any other inventory with the same title is handled as this menu too.
     */
    private Inventory inv = Bukkit.getServer().createInventory(null, 54, "Advanced Multi Tool");

    public AMTGUI(JavaPlugin plugin) {
        ItemStack creative = new ItemStack(Material.MAGMA_CREAM);
        ItemStack survival = new ItemStack(Material.SLIME_BALL);
        ItemStack spectator = new ItemStack(Material.ENDER_PEARL);
        ItemStack adventure = new ItemStack(Material.SNOW_BALL);
        // Damage value 3 is the player-head variant; setOwner below picks whose skin each head
        // shows.
        ItemStack youtube = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        ItemStack youtube2 = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        ItemStack youtube3 = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        ItemMeta creativeMeta = creative.getItemMeta();
        ItemMeta survivalMeta = survival.getItemMeta();
        ItemMeta spectatorMeta = spectator.getItemMeta();
        ItemMeta adventureMeta = adventure.getItemMeta();
        SkullMeta youtubeMeta = (SkullMeta) youtube.getItemMeta();
        SkullMeta youtube2Meta = (SkullMeta) youtube2.getItemMeta();
        SkullMeta youtube3Meta = (SkullMeta) youtube3.getItemMeta();

        youtubeMeta.setOwner("CreatorOne");
        youtube2Meta.setOwner("CreatorTwo");
        youtube3Meta.setOwner("CreatorThree");

        // These display names carry the keywords that onInventoryClick matches, so renaming an
        // item changes what it does. The colour codes come first and do not affect the contains
        // checks.
        creativeMeta.setDisplayName(ChatColor.GREEN + "!Creative!");
        survivalMeta.setDisplayName(ChatColor.RED + "!Survival!");
        spectatorMeta.setDisplayName(ChatColor.AQUA + "!Spectator!");
        adventureMeta.setDisplayName(ChatColor.YELLOW + "!Adventure!");
        youtubeMeta.setDisplayName(ChatColor.GOLD + "CreatorOne " + ChatColor.RED + "YouTube");
        youtube2Meta.setDisplayName(ChatColor.AQUA + "CreatorTwo " + ChatColor.RED + "YouTube");
        youtube3Meta.setDisplayName(ChatColor.DARK_RED + "CreatorThree");

        creative.setItemMeta(creativeMeta);
        survival.setItemMeta(survivalMeta);
        spectator.setItemMeta(spectatorMeta);
        adventure.setItemMeta(adventureMeta);
        youtube.setItemMeta(youtubeMeta);
        youtube2.setItemMeta(youtube2Meta);
        youtube3.setItemMeta(youtube3Meta);

        // Slots count from 0 in rows of nine: 1, 9, 11 and 19 form a diamond around slot 10 in the
        // top-left corner, and 51 to 53 are the last three slots of the bottom row.
        inv.setItem(1, creative);
        inv.setItem(9, adventure);
        inv.setItem(11, spectator);
        inv.setItem(19, survival);
        inv.setItem(51, youtube3);
        inv.setItem(52, youtube2);
        inv.setItem(53, youtube);

        // Registering here ties click handling to this instance's menu as soon as it is built.
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Every call opens the same Inventory object; onInventoryClick cancels clicks so its contents
     * stay as the constructor set them.
     */
    public void show(Player sender) {
        sender.openInventory(this.inv);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // The cast runs before the title check, so it happens for clicks in any inventory.
        Player sender = (Player) e.getWhoClicked();
        // Matching is by title, ignoring case, rather than by object identity.
        if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName()))
            return;
        // Every click while the menu is open is cancelled, so nothing is taken from it or put into it.
        e.setCancelled(true);
        // Empty slots, items without meta and unnamed items are ignored.
        if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null)
            return;
        // The checks below are separate ifs, not else-ifs, so a name containing several keywords
        // would trigger each matching action in turn.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Creative")) {
            e.setCancelled(true);
            // Either the amt.gamemode permission or operator status is enough; other players get
            // the no_permission message, and the menu closes either way.
            if (e.getWhoClicked().hasPermission("amt.gamemode") || e.getWhoClicked().isOp()) {
                e.getWhoClicked().setGameMode(GameMode.CREATIVE);
                e.getWhoClicked().sendMessage(SpigotCore.instance.amt + MessageColor.mc.YellowMessage + YAML.messageData.get("set_gamemode_creative"));
                e.getWhoClicked().closeInventory();
            } else {
                sender.sendMessage(SpigotCore.instance.amt + MessageColor.mc.DarkRedMessage + YAML.messageData.get("no_permission"));
                e.getWhoClicked().closeInventory();
            }
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Survival")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("amt.gamemode") || e.getWhoClicked().isOp()) {
                e.getWhoClicked().setGameMode(GameMode.SURVIVAL);
                // Each mode uses its own message key, following the pattern set_gamemode_ plus the
                // mode name.
                e.getWhoClicked().sendMessage(SpigotCore.instance.amt + MessageColor.mc.YellowMessage + YAML.messageData.get("set_gamemode_survival"));
                e.getWhoClicked().closeInventory();
            } else {
                sender.sendMessage(SpigotCore.instance.amt + MessageColor.mc.DarkRedMessage + YAML.messageData.get("no_permission"));
                e.getWhoClicked().closeInventory();
            }
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Adventure")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("amt.gamemode") || e.getWhoClicked().isOp()) {
                e.getWhoClicked().setGameMode(GameMode.ADVENTURE);
                e.getWhoClicked().sendMessage(SpigotCore.instance.amt + MessageColor.mc.YellowMessage + YAML.messageData.get("set_gamemode_adventure"));
                e.getWhoClicked().closeInventory();
            } else {
                sender.sendMessage(SpigotCore.instance.amt + MessageColor.mc.DarkRedMessage + YAML.messageData.get("no_permission"));
                e.getWhoClicked().closeInventory();
            }
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Spectator")) {
            e.setCancelled(true);
            if (e.getWhoClicked().hasPermission("amt.gamemode") || e.getWhoClicked().isOp()) {
                e.getWhoClicked().setGameMode(GameMode.SPECTATOR);
                e.getWhoClicked().sendMessage(SpigotCore.instance.amt + MessageColor.mc.YellowMessage + YAML.messageData.get("set_gamemode_spectator"));
                e.getWhoClicked().closeInventory();
            } else {
                sender.sendMessage(SpigotCore.instance.amt + MessageColor.mc.DarkRedMessage + YAML.messageData.get("no_permission"));
                e.getWhoClicked().closeInventory();
            }
        }
        // Items matching none of the keywords, such as the CreatorThree head, do nothing more.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("CreatorOne")) {
            // Link clicks need no permission; the address is sent as red chat text and the menu
            // closes.
            e.setCancelled(true);
            e.getWhoClicked().sendMessage(ChatColor.RED + "https://channel-one.example/");
            e.getWhoClicked().closeInventory();
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("CreatorTwo")) {
            e.setCancelled(true);
            e.getWhoClicked().sendMessage(ChatColor.RED + "https://channel-two.example/");
            e.getWhoClicked().closeInventory();
        }
    }
}
