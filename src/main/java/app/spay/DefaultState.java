/*
 * Exposes a single DefaultState, built once at class load, through instance.
 */
package app.spay;

public final class DefaultState extends ResultBase {

    public static final DefaultState instance;

    static {
        DefaultState defaultState = new DefaultState();
        instance = defaultState;
    }
}
