/*
 * One shared error toggle state, created once at class load.
 */
package app.spay;

public final class ErrorState extends BaseToggleState {
    public static final ErrorState INSTANCE = new ErrorState();
}
