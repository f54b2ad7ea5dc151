/*
 * Wraps a single boolean as a BaseResult.
 */
package app.spay;

public final class FlagResult extends BaseResult {
    public final boolean value;

    public FlagResult(boolean value) {
        this.value = value;
    }
}
