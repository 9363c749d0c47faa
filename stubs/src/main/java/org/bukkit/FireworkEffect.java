// Stand-in for the Bukkit API type of the same name: own code, only the members this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    private final List<Color> colors;

    private FireworkEffect(List<Color> colors) {
        this.colors = colors;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "FireworkEffect" + colors;
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("a firework effect needs a colour");
            }
            return new FireworkEffect(new ArrayList<>(colors));
        }
    }
}
