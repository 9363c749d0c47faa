// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.entity;

public interface Item extends Entity {
}
