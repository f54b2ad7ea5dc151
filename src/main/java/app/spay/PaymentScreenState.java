/*
 * Five shared PaymentScreenState constants: loading, error, success, empty and cancelled. Each is
 * a separate instance, and no equals is defined here, so comparisons between them go by identity.
 */
package app.spay;

public final class PaymentScreenState extends SpayUtils {
    public static final PaymentScreenState loading = new PaymentScreenState();
    public static final PaymentScreenState error = new PaymentScreenState();
    public static final PaymentScreenState success = new PaymentScreenState();
    public static final PaymentScreenState empty = new PaymentScreenState();
    public static final PaymentScreenState cancelled = new PaymentScreenState();
}
