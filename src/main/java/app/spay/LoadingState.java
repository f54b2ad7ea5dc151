/*
 * One shared loading toggle state, created once at class load.
 */
package app.spay;

public final class LoadingState extends BaseToggleState {
    public static final LoadingState INSTANCE = new LoadingState();
}
