// Stand-in for PermissionsEx's type of the same name: own code, only the members this project calls.
package ru.tehkode.permissions;

public class PermissionUser {
    private final String name;
    private final String prefix;

    public PermissionUser(String name, String prefix) {
        this.name = name;
        this.prefix = prefix;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
