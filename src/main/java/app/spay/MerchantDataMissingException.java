/*
 * Signals missing merchant data as an IllegalStateException with a fixed message and no cause.
 */
package app.spay;

public final class MerchantDataMissingException extends IllegalStateException {
    public MerchantDataMissingException() {
        super("MerchantData is null");
    }
}
