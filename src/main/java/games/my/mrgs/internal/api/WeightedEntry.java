/*
 * Immutable name and weight pair; a null name throws NullPointerException in the constructor.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

public final class WeightedEntry {
    public final String name;
    public final float weight;

    public WeightedEntry(@NonNull String name, float weight) {
        if (name == null) throw new NullPointerException();
        this.name = name;
        this.weight = weight;
    }
}
