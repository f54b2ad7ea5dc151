/*
 * A HashMap with chainable builders and read helpers for loosely typed nested data. Reads through
 * get wrap a nested LinkedHashMap or ArrayList value in a new MRGSMap or MRGSList holding the same
 * entries, so map methods can be chained on the result, and getFromPath relies on this to descend
 * level by level.
 */
package games.my.mrgs;

import games.my.mrgs.utils.MRGSJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MRGSMap extends HashMap<Object, Object> {
    private static final long serialVersionUID = 1L;

    //region public static methods
    public static <K, V> HashMap<K, V> mapOf(Object ... elements) {
        if (elements.length % 2 != 0) {
            return null;
        }

        HashMap<K, V> hashMap = new HashMap<>();
        for (int ii = 0; ii < elements.length; ii += 2) {
            @SuppressWarnings({"unchecked", "unused"}) K key = (K)elements[ii];
            @SuppressWarnings({"unchecked", "unused"}) V object = (V)elements[ii + 1];
            hashMap.put(key, object);
        }
        return hashMap;
    }
    //endregion

    //region public Constructors
    public MRGSMap() {
        super();
    }
    public MRGSMap(Object key, Object object) {
        super();
        this.put(key, object);
    }
    public MRGSMap(MRGSMap initial) {
        super();
        this.putAll(initial);
    }
    //endregion

    //region public methods
    public MRGSMap addObject(Object key, Object object) {
        // Null values are skipped, leaving any existing entry under the key untouched.
        if (object != null) {
            this.put(key, object);
        }
        return this;
    }

    public MRGSMap addWithKeysAndObjects(Object ... elements) {
        for (int ii = 0; ii < elements.length; ii += 2)
        {
            final Object key = elements[ii];
            final Object object;
            // With an odd count the last key gets a null value, so ("a", 1, "b") stores a→1 and
            // b→null; pairs whose key is null are dropped.
            if (elements.length > ii + 1)
            {
                object = elements[ii + 1];
            }
            else
            {
                object = null;
            }
            if (key != null)
            {
                this.put(key, object);
            }
        }
        return this;
    }

    public String asJsonString() {
        return MRGSJson.stringWithMap(this);
    }

    @Override
    public Object get(Object key) {
        Object internalValue = super.get(key);
        // nested maps and lists are returned as MRGSMap and MRGSList copies
        if (internalValue instanceof LinkedHashMap) {
            LinkedHashMap castedValue = (LinkedHashMap)internalValue;
            MRGSMap specialValue = new MRGSMap();
            specialValue.putAll(castedValue);
            return specialValue;
        }
        if (internalValue instanceof ArrayList) {
            ArrayList castedValue = (ArrayList) internalValue;
            MRGSList specialValue = new MRGSList();
            specialValue.addAll(castedValue);
            return specialValue;
        }
        return internalValue;
    }

    /**
     * Returns def only when the key is absent or maps to null; any other stored value, including
     * false or zero, is returned, with nested maps and lists wrapped as in get.
     */
    public Object get(Object key, Object def) {
        Object value = null;
        Object internalValue = super.get(key);
        if (internalValue != null && internalValue instanceof LinkedHashMap) {
            LinkedHashMap castedValue = (LinkedHashMap)internalValue;
            MRGSMap specialValue = new MRGSMap();
            specialValue.putAll(castedValue);
            value = specialValue;
        }
        if (internalValue != null && internalValue instanceof ArrayList) {
            ArrayList castedValue = (ArrayList) internalValue;
            MRGSList specialValue = new MRGSList();
            specialValue.addAll(castedValue);
            value = specialValue;
        }
        if (value != null)  {
            return value;
        }
        if (internalValue != null) {
            return internalValue;
        }
        return def;

    }

    public Object objectForKey(Object object) {
        return get(object);
    }

    public Object getFromPath(Object ... keys) {
        Object result = null;
        MRGSMap map = this;

        // The walk goes one level deeper only while the looked-up value is an MRGSMap; otherwise
        // it stops and returns that value even if keys remain, so for ("a", "b", "c") with a
        // holding a map whose b is "x" the result is "x", and no keys gives null.
        for(int ii = 0; ii < keys.length; ++ii) {
            result = map.get(keys[ii]);

            if (result != null && result instanceof MRGSMap) {
                map = (MRGSMap) result;
                continue;
            }

            break;
        }

        return result;
    }

    public MRGSMap setObject(Object key, Object object) {
        this.put(key, object);
        return this;
    }

    public Object valueForKey(Object object) {
        return get(object);
    }
    //endregion
}
