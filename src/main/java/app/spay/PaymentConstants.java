/*
 * Empty holder class with no fields or methods.
 */
package app.spay;

public final class PaymentConstants {
}
