/*
 * Static helpers around SharedPreferences and org.json: the getters turn any failure of a read
 * into null or the caller's default, the putters write through an editor with apply, and the rest
 * convert between JSONArray and List or coerce values to Long.
 */
package io.bidmachine.util;

import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes of the ad SDK's preferences that tolerate missing or mistyped values, and JSON
 * arrays as lists.
 */
public final class SdkUtils {

    public static final LongConverter converter = new LongConverter();

    private SdkUtils() {
    }

    public static String getStringOrNull(SharedPreferences preferences, String key) {
        try {
            // getString throws ClassCastException when the key holds a non-String; that lands in
            // the catch and gives null, as a missing key does.
            return preferences.getString(key, null);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static int getIntOrDefault(SharedPreferences preferences, String key, int defaultValue) {
        try {
            // An Int read of a key stored as a Long or String throws and also falls back, so a
            // mistyped key reads as defaultValue.
            return preferences.getInt(key, defaultValue);
        } catch (Throwable throwable) {
            return defaultValue;
        }
    }

    public static long getLongOrDefault(SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (Throwable throwable) {
            return defaultValue;
        }
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no failure.
        preferences.edit().putLong(key, value).apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static List<Object> jsonArrayToList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Elements keep their JSON types: a JSON null stays JSONObject.NULL and nested arrays
            // stay JSONArray.
            list.add(array.opt(i));
        }
        return list;
    }

    public static JSONArray listToJsonArray(List<?> list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item);
        }
        return array;
    }

    /** A number or its text as a Long; anything else gives the default. */
    public static final class LongConverter {
        /**
         * Example: 3.9 gives 3 since longValue truncates, "42" gives 42, but " 42" or "4.2" give
         * defaultValue, as parseLong takes no spaces or decimals.
         */
        public Object convert(Object value, Object defaultValue) {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            if (value instanceof String) {
                try {
                    return Long.parseLong((String) value);
                } catch (NumberFormatException ignored) {
                    // the default below
                }
            }
            return defaultValue;
        }
    }
}
