package app.spay;

public final class BooleanFlowSource implements PaymentRepository {
   public boolean flag;

   @Override
   public final Object loadOrder(FeatureState state) {
      // Returns the current flag, boxed; the state argument is ignored.
      return this.flag;
   }

   @Override
   public final void bindCallback(ResultMarker marker) {
      androidx.privacysandbox.ads.adservices.java.internal.a_2.z(marker);
      throw null;
   }
}
