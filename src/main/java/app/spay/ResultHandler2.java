/*
 * Collector whose handleResult casts each incoming object to CheckBindingParams. It hands a
 * BindingCheckLambda holding this handler, those params and the dispatcher to b0_2.N, under a
 * context that combines the dispatcher with another element. It returns COROUTINE_SUSPENDED while
 * that call suspends and Unit otherwise.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultHandler2 extends BaseCollector {
    public final PaymentApi2 session;
    public final OutcomeSink viewModel;

    public ResultHandler2(PaymentApi2 paymentApi2, OutcomeSink resultSink) {
        super();
        // Throws NullPointerException for a null sink before either field is assigned.
        resultSink.getClass();
        this.session = paymentApi2;
        this.viewModel = resultSink;
    }

    @Override
    public final Object handleResult(Object obj, kotlinx.coroutines.w_2 coroutineDispatcher, Continuation Continuation) {

        Object N = kotlinx.coroutines.b0_2.N(coroutineDispatcher.plus(kotlinx.coroutines.b0_2.e()), new BindingCheckLambda(this, (CheckBindingParams) obj, coroutineDispatcher, null), Continuation);
        if (N == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return N;
        }
        return Unit.INSTANCE;
    }
}
