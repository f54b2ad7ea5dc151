/*
 * BasePayState with no fields, used through its shared INSTANCE.
 */
package app.spay;

public final class PaymentFailureState extends BasePayState {
   public static final PaymentFailureState INSTANCE = new PaymentFailureState();
}
