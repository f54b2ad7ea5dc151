package io.bidmachine.util;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;

/**
 * Small helpers of the ad SDK: number parsing, typed preference access and colour channels.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The number in the string, or null when it is not one. */
    public static Long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The stored long, or the default when it is missing or of another type. */
    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static int red(int color) {
        return Color.red(color);
    }

    public static int green(int color) {
        return Color.green(color);
    }

    public static int blue(int color) {
        return Color.blue(color);
    }

    /** The link in the string. */
    public static Uri parseUri(String value) {
        return Uri.parse(value);
    }
}
