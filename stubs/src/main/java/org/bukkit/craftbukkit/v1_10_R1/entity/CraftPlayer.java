// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/** An online player. Op and permissions are the server's; what happens to the player prints. */
public class CraftPlayer extends CraftEntity implements Player {
    private final EntityPlayer handle;
    private final InetSocketAddress address;
    private final CraftInventory inventory;
    private Inventory open;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private Player killer;

    public CraftPlayer(CraftServer server, String name, Location location, String ip, int ping) throws UnknownHostException {
        super(server, name, location);
        this.handle = new EntityPlayer(ping);
        this.address = new InetSocketAddress(InetAddress.getByName(ip), 25565);
        this.inventory = new CraftInventory(server, name, "container.inventory", 36);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public boolean hasPermission(String node) {
        return server.hasPermission(getName(), node);
    }

    @Override
    public boolean isOp() {
        return server.isOp(getName());
    }

    @Override
    public void setOp(boolean value) {
        server.setOp(getName(), value);
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public void kickPlayer(String message) {
        server.print("* " + getName() + " was kicked: " + message);
        server.removePlayer(this);
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return open;
    }

    @Override
    public void openInventory(Inventory inventory) {
        open = inventory;
        server.print("* " + getName() + " opened inventory " + inventory);
    }

    @Override
    public void closeInventory() {
        if (open != null) {
            server.print("* " + getName() + " closed inventory '" + open.getName() + "'");
            open = null;
        }
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        server.print("* " + getName() + " game mode " + mode);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        flying = value;
        server.print("* " + getName() + " flying " + value);
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        server.print("* " + getName() + " flight allowed " + flight);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("* " + getName() + " hears " + sound);
    }
}
