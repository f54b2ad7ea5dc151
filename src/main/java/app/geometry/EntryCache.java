/*
 * One shared instance looks up model.CachedEntry values by name in a p_2 built with the argument
 * 20.
 */
package app.geometry;

import androidx.collection.p_2;

public final class EntryCache {

    public static final EntryCache INSTANCE = new EntryCache();

    public final p_2 cache = new p_2(20);

    public final model.CachedEntry getEntry(String name) {
        // A null name returns null without touching the cache.
        if (name == null) return null;
        return (model.CachedEntry) cache.get(name);
    }
}
