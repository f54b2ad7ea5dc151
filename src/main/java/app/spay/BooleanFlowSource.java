/*
 * PaymentRepository whose loadOrder ignores its FeatureState and returns the mutable flag field,
 * boxed as a Boolean.
 */
package app.spay;

public final class BooleanFlowSource implements PaymentRepository {
   public boolean flag;

   @Override
   public final Object loadOrder(FeatureState state) {
      return this.flag;
   }

   @Override
   public final void bindCallback(ResultMarker marker) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "marker");
      throw null;
   }
}
