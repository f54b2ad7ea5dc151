/*
 * Offers a shared EnabledState constant whose flag, passed to BooleanStateBase, is true.
 */
package app.spay;

public final class EnabledState extends BooleanStateBase {
    public static final EnabledState enabled2 = new EnabledState(true);

    public EnabledState(boolean z) {
        super(z);
    }
}
