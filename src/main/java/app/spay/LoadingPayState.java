/*
 * Data-free pay state, shared as a single INSTANCE like its siblings.
 */
package app.spay;

public final class LoadingPayState extends BasePayState {
    public static final LoadingPayState INSTANCE = new LoadingPayState();
}
