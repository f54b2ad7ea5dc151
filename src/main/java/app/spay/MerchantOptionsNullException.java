/*
 * Thrown when merchant options are null; INSTANCE is one preconstructed instance.
 */
package app.spay;

public final class MerchantOptionsNullException extends IllegalArgumentException {
    public static final MerchantOptionsNullException INSTANCE = new MerchantOptionsNullException();

    public MerchantOptionsNullException() {
        super("Merchant Options is null");
    }
}
