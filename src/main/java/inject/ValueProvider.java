package inject;

/**
 * A provider that the generated components bind and cache: {@link di.Provider} under the name that
 * these callers use.
 */
public interface ValueProvider<T> extends di.Provider<T> {
}
