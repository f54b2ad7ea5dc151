/*
 * SpayUtils subclass with no state of its own, used through the shared INSTANCE.
 */
package app.spay;

public final class EmptyAdapter extends SpayUtils {

    public static final EmptyAdapter INSTANCE = new EmptyAdapter();

}
