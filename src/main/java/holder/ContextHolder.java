package holder;

/**
 * Holds one value that a feature was built with (the select-account reducer's analytics logger).
 */
public final class ContextHolder {
    public final Object value;

    public ContextHolder(Object value) {
        this.value = value;
    }
}
