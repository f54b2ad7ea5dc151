/*
 * Pays with a card binding. execute casts its argument to PayBindingRequestBody and runs
 * PayBindingLambda2, which receives this instance, on the dispatcher combined with b0_2.e(). It
 * returns the suspension marker while suspended and Unit otherwise, so the lambda's result is not
 * passed on.
 */
package app.spay;

import coroutine.ResumeHandle;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.w_2;

import spay.sdk.domain.model.request.PayBindingRequestBody;

public final class PayBindingState extends BaseCollector {

    public final PaymentApi2 repository;

    public final OutcomeSink dispatcher;

    public PayBindingState(PaymentApi2 paymentApi2, OutcomeSink outcomeSink) {
        super();
        outcomeSink.getClass();
        this.repository = paymentApi2;
        this.dispatcher = outcomeSink;
    }

    @Override
    public final Object execute(Object obj, w_2 coroutineDispatcher, ResumeHandle continuation) {
        PayBindingRequestBody payBindingRequestBody = (PayBindingRequestBody) obj;
        Object N = b0_2.N(coroutineDispatcher.plus(b0_2.e()), new PayBindingLambda2(this, payBindingRequestBody, coroutineDispatcher, null), continuation);
        return N == CoroutineSingletons.COROUTINE_SUSPENDED ? N : Unit.a;
    }
}
