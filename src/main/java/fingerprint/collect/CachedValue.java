package fingerprint.collect;

/**
 * A collector whose value is kept in a storage between runs.
 */
public interface CachedValue {
    ShowCallback getStorage();
}
