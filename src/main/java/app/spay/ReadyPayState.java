/*
 * Data-free pay state, shared as a single INSTANCE like its siblings.
 */
package app.spay;

public final class ReadyPayState extends BasePayState {
    public static final ReadyPayState INSTANCE = new ReadyPayState();
}
