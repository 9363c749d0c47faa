// Stand-in for PermissionsEx's type of the same name: own code, only the members this project calls.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

/** No groups are kept here, so every user has an empty prefix. */
public final class PermissionsEx {
    private PermissionsEx() {
    }

    public static PermissionUser getUser(Player player) {
        return new PermissionUser(player.getName(), "");
    }
}
