/*
 * One shared success toggle state, created once at class load.
 */
package app.spay;

public final class SuccessState extends BaseToggleState {
    public static final SuccessState INSTANCE = new SuccessState();
}
