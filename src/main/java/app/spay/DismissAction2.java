/*
 * One shared dismiss result, created once at class load.
 */
package app.spay;

public final class DismissAction2 extends ResultBase {
    public static final DismissAction2 INSTANCE = new DismissAction2();
}
