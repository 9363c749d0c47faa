// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> void register(Class<T> service, T provider, Plugin plugin);

    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
