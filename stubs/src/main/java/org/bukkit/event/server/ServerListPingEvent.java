// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
}
