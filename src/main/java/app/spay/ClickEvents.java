/*
 * Provides four separate shared instances of one SpayUtils subtype, each a distinct object created
 * at class load.
 */
package app.spay;

public final class ClickEvents extends SpayUtils {
    public static final ClickEvents INSTANCE = new ClickEvents();
    public static final ClickEvents SECOND_INSTANCE = new ClickEvents();
    public static final ClickEvents THIRD_INSTANCE = new ClickEvents();
    public static final ClickEvents FOURTH_INSTANCE = new ClickEvents();
}
