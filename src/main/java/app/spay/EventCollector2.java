/*
 * Handles BindingOtpParams events by running a CreateBindingOtpLambda over this collector and the
 * params through b0_2.N, in the given dispatcher plus b0_2.e(). handle returns COROUTINE_SUSPENDED
 * while that call is suspended and Unit once it completes.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventCollector2 extends BaseCollector {
   public final PaymentApi2 api;
   public final OutcomeSink sink;

   public EventCollector2(PaymentApi2 api, OutcomeSink sink) {
      sink.getClass();
      super();
      this.api = api;
      this.sink = sink;
   }

   @Override
   public final Object handle(Object event, kotlinx.coroutines.w_2 dispatcher, mf.a_2 continuation) {
      // An event of any other type throws ClassCastException here.
      BindingOtpParams params = (BindingOtpParams)event;
      Object ret = kotlinx.coroutines.b0_2.N(
         dispatcher.plus(kotlinx.coroutines.b0_2.e()), new CreateBindingOtpLambda(this, params, dispatcher, null), continuation
      );
      return ret == CoroutineSingletons.COROUTINE_SUSPENDED ? ret : Unit.INSTANCE;
   }
}
