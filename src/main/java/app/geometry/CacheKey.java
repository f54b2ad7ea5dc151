/*
 * Holds five final fields; hashCode mixes only type, tag and name, so keys that differ only in
 * items or weight get the same hash.
 */
package app.geometry;

import androidx.compose.foundation.text.m_2;

import java.util.ArrayList;

public final class CacheKey {

    public final ArrayList items;
    public final char type;
    public final double weight;
    public final String name;
    public final String tag;

    public CacheKey(ArrayList items, char type, double weight, String name, String tag) {
        this.items = items;
        this.type = type;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final int hashCode() {
        return combineHash(type, tag, name);
    }

    /**
     * The static form gives the same value without an instance; name.hashCode() is added to what
     * m_2.c returns, so a null name throws NullPointerException.
     */
    public static int combineHash(char type, String tag, String name) {
        int result = m_2.c(type * 31, 31, tag);
        return name.hashCode() + result;
    }
}
