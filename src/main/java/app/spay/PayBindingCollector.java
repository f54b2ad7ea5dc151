/*
 * Handles PayBindingRequestBody events by running a BindingRequestLambda over this collector and
 * the body through b0_2.N, in the given dispatcher plus b0_2.e(). handle returns
 * COROUTINE_SUSPENDED while that call is suspended and Unit after it completes.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import spay.sdk.domain.model.request.PayBindingRequestBody;

public final class PayBindingCollector extends BaseCollector {
   public final PaymentApi2 api;
   public final OutcomeSink sink;

   public PayBindingCollector(PaymentApi2 api, OutcomeSink sink) {
      sink.getClass();
      super();
      this.api = api;
      this.sink = sink;
   }

   @Override
   public final Object handle(Object event, kotlinx.coroutines.w_2 dispatcher, mf.a_2 continuation) {
      // An event that is not a PayBindingRequestBody throws ClassCastException here.
      PayBindingRequestBody body = (PayBindingRequestBody)event;
      Object var10000 = kotlinx.coroutines.b0_2.N(
         dispatcher.plus(kotlinx.coroutines.b0_2.e()), new BindingRequestLambda(this, body, dispatcher, null), continuation
      );
      return var10000 == CoroutineSingletons.COROUTINE_SUSPENDED ? var10000 : Unit.INSTANCE;
   }
}
