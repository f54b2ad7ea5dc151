/*
 * Holds the Android API level, read once at class load, or null when it can't be read.
 */
package app.compat;

import org.jetbrains.annotations.NotNull;

public final class AndroidSdk {
    @NotNull
    public static final AndroidSdk INSTANCE = new AndroidSdk();
    public static final Integer sdkInt;
    static {
        // Build.VERSION.SDK_INT is read reflectively so this also works off Android
        Integer i;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                i = (Integer) value;
            } else {
                i = null;
            }
        } catch (Throwable th) {
            i = null;
        }
        // A missing class, a failed read, a non-Integer value or a value of zero or less all
        // become null, so callers must treat null as unknown.
        sdkInt = (i != null && i.intValue() > 0 ? i : null);
    }
}
