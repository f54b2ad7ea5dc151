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
}
