/*
 * Declares binding a ResultMarker callback and loading an order for a given FeatureState.
 */
package app.spay;

public interface PaymentRepository {
    void bindCallback(ResultMarker resultMarker);

    Object loadOrder(FeatureState featureState);
}
