/*
 * Handles one ResultItem2 by launching a CollectPaymentResultJob with this collector, the item and
 * the context. The job runs in that context extended by b0_2.e().
 */
package app.spay;

import coroutine.SuspendContinuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentResultCollector extends BaseCollector {
    public final PaymentApi2 paymentApi;
    public final OutcomeSink outcomeSink;

    public PaymentResultCollector(PaymentApi2 paymentApi2, SpayStateSource spayStateSource, OutcomeSink outcomeSink, DataSource dataSource) {
        // The state source and data source are only checked for null and are not stored; the
        // payment API is kept without a check.
        spayStateSource.getClass();
        outcomeSink.getClass();
        dataSource.getClass();
        paymentApi = paymentApi2;
        this.outcomeSink = outcomeSink;
    }

    @Override // app.spay.BaseCollector
    public final Object collectResult(Object obj, kotlinx.coroutines.w_2 context, SuspendContinuation continuation) {
        ResultItem2 resultItem2 = (ResultItem2) obj;
        Object result = kotlinx.coroutines.b0_2.N(context.plus(kotlinx.coroutines.b0_2.e()), new CollectPaymentResultJob(this, resultItem2, context, null), continuation);
        // A suspended marker passes through so the caller suspends; otherwise the result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
