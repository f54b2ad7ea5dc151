package app.spay;

/**
 * Declares no members; in SpayInfoCollector a null SpayResult hides the error text.
 */
public interface SpayResult {
        // marker interface
}
