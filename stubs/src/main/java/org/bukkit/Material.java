// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit;

public enum Material {
    AIR(true), STONE(true), GRASS(true), DIRT(true), COBBLESTONE(true), BEDROCK(true), TNT(true), OBSIDIAN(true),
    DIAMOND_BLOCK(true), CAKE(false), SKULL_ITEM(false), MAGMA_CREAM(false), SLIME_BALL(false), ENDER_PEARL(false),
    SNOW_BALL(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
