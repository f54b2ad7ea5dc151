package appcontext;

/**
 * Holds the application context that SdkBridge was made with.
 */
public final class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
