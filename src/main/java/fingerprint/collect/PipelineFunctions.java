package fingerprint.collect;

/** The throw helpers that the shrinker gathered in one place. */
public final class PipelineFunctions {
    private PipelineFunctions() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** The message is prefix, then first, then second. */
    public static void throwIllegalArgument(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(prefix + first + second);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwWithValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
