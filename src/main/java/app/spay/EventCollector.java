/*
 * Handles one ResultItem by launching a CollectResultJob. The job receives this collector, with
 * its payment API and outcome sink, and runs in the given context extended by b0_2.e().
 */
package app.spay;

import coroutine.SuspendContinuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventCollector extends BaseCollector {
    public final PaymentApi2 paymentApi;
    public final OutcomeSink outcomeSink;

    public EventCollector(PaymentApi2 paymentApi2, OutcomeSink outcomeSink) {
        outcomeSink.getClass();
        paymentApi = paymentApi2;
        this.outcomeSink = outcomeSink;
    }

    @Override // app.spay.BaseCollector
    public final Object collectResult(Object obj, kotlinx.coroutines.w_2 context, SuspendContinuation continuation) {
        // Any other argument type throws ClassCastException.
        ResultItem item = (ResultItem) obj;
        Object result = kotlinx.coroutines.b0_2.N(context.plus(kotlinx.coroutines.b0_2.e()), new CollectResultJob(this, item, context, null), continuation);
        // The suspended marker is passed through so the caller suspends; a finished result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
