/*
 * One shared close item, created once at class load.
 */
package app.spay;

public final class CloseAction extends BaseItem {
    public static final CloseAction INSTANCE = new CloseAction();
}
