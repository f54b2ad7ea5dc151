/*
 * Holds one raw-typed ConcurrentHashMap, which like any ConcurrentHashMap rejects null keys and
 * values.
 */
package ru.fp.sdk.corext;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedCache {

    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
