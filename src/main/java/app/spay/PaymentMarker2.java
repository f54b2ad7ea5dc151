/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.spay;

public interface PaymentMarker2 {
}
