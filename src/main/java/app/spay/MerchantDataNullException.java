/*
 * Thrown when merchant data is null; INSTANCE is one preconstructed instance.
 */
package app.spay;

public final class MerchantDataNullException extends IllegalStateException {
    public static final MerchantDataNullException INSTANCE = new MerchantDataNullException();

    public MerchantDataNullException() {
        super("Merchant Data is null");
    }
}
