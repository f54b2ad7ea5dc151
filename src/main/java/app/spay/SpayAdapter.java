/*
 * SpayUtils subclass holding the PaymentApi2 owner and PageRepository given at construction.
 */
package app.spay;

public final class SpayAdapter extends SpayUtils {
    public final PaymentApi2 owner;
    public final PageRepository config;

    public SpayAdapter(PaymentApi2 owner, PageRepository config) {
        super();
        this.owner = owner;
        this.config = config;
    }
}
