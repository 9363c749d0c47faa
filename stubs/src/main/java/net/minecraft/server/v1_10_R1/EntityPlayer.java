// Stand-in for CraftBukkit's type of the same name (the server behind the Bukkit API): own code, only what this project needs.
package net.minecraft.server.v1_10_R1;

/** The server-side player; ping is the latency in milliseconds. */
public class EntityPlayer {
    public int ping;

    public EntityPlayer(int ping) {
        this.ping = ping;
    }
}
