package crypto;

import android.app.Activity;
import android.util.DisplayMetrics;

import games.my.mrgs.MRGSBroadcastReceiver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import storage.PrefsEditor;
import storage.SharedPrefs;

/**
 * The game-services SDK's small helpers as its callers name them: the byte cipher of its stored
 * files, hashes and ids, clock values, its default preferences file ("UserDefaultsKey") and the
 * query strings that it signs.
 */
public final class CipherUtils {
    public static final String DEFAULTS = "UserDefaultsKey";

    private CipherUtils() {
    }

    // region cipher: a repeating-key XOR, so the same call encrypts and decrypts

    public static byte[] crypt(byte[] data, byte[] key, boolean decrypting) {
        if (data == null || key == null || key.length == 0) {
            return null;
        }
        final byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        return crypt(data, key, false);
    }

    public static byte[] decrypt(byte[] data, byte[] key, boolean decrypting) {
        return crypt(data, key, decrypting);
    }

    public static byte[] applyCipher(byte[] data, byte[] key, boolean decrypting) {
        return crypt(data, key, decrypting);
    }

    public static byte[] transform(byte[] data, byte[] key, boolean decrypting) {
        return crypt(data, key, decrypting);
    }

    // endregion

    // region hashes and ids

    /** The lowercase hex MD5 of the string's UTF-8 bytes. */
    public static String hash(String value) {
        try {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            final StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5(String value) {
        return hash(value);
    }

    public static String computeHash(String value) {
        return hash(value);
    }

    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    public static String generateRequestId() {
        return randomId();
    }

    public static String generateKey() {
        return hash(randomId());
    }

    public static String idPrefix() {
        return "mrgs-" + currentTime() + "-";
    }

    public static String idSuffix() {
        return randomId();
    }

    // endregion

    // region clock

    /** Seconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long currentTimestamp() {
        return currentTime();
    }

    public static long nowSeconds() {
        return currentTime();
    }

    public static long now() {
        return currentTime();
    }

    public static int getCurrentTime() {
        return (int) currentTime();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Days since the epoch, so it changes once a day. */
    public static long getCurrentDay() {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    }

    // endregion

    // region the default preferences file

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SharedPrefs.open(DEFAULTS).preferences.getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return SharedPrefs.open(DEFAULTS).preferences.getString(key, defaultValue);
    }

    public static String loadString(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static long getLong(String key) {
        return SharedPrefs.open(DEFAULTS).preferences.getLong(key, 0L);
    }

    public static void putBoolean(String key, boolean value) {
        ((PrefsEditor) SharedPrefs.open(DEFAULTS).edit()).putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void putString(String key, String value) {
        ((PrefsEditor) SharedPrefs.open(DEFAULTS).edit()).putString(key, value).apply();
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void putLong(long value, String key) {
        ((PrefsEditor) SharedPrefs.open(DEFAULTS).edit()).putLong(key, value).apply();
    }

    /** When the current API host was chosen, read back by HostProvider. */
    public static void putTimestamp(long timestamp) {
        putLong(timestamp, "core.current_host_timestamp");
    }

    public static void saveHostTimestamp(long timestamp) {
        putTimestamp(timestamp);
    }

    public static String getReferrer() {
        return MRGSBroadcastReceiver.restoreReferer();
    }

    // endregion

    // region query strings

    /**
     * "a=1&b=2" from a map, URL-encoded; a nested map's entries are named prefix[key]. Returns ""
     * for a null or empty map.
     */
    public static String buildQueryString(Map<?, ?> map, String prefix) {
        final StringBuilder sb = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            final String name = prefix == null ? String.valueOf(entry.getKey()) : prefix + "[" + entry.getKey() + "]";
            final Object value = entry.getValue();
            final String part = value instanceof Map
                    ? buildQueryString((Map<?, ?>) value, name)
                    : encodeComponent(name) + "=" + encodeComponent(value == null ? "" : String.valueOf(value));
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static String encode(Map<?, ?> map, String prefix) {
        return buildQueryString(map, prefix);
    }

    private static String encodeComponent(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    // endregion

    // region screen

    public static int getScreenHeight(Activity activity) {
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** maxWidthDp in pixels of the activity's screen. */
    public static int getMaxWidth(Activity activity, int maxWidthDp) {
        return (int) (maxWidthDp * activity.getResources().getDisplayMetrics().density);
    }

    // endregion
}
