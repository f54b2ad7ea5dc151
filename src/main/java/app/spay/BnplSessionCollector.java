/*
 * Collector that holds the payment API, marker, outcome sink, session store and parameters, and
 * runs a BindingSessionLoader for each incoming value. The method d casts its input to z20 and
 * hands this collector, that value and the dispatcher to the loader.
 */
package app.spay;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BnplSessionCollector extends BaseCollector {
    public final PaymentApi2 api;
    public final SpayMarker marker;
    public final OutcomeSink outcomeSink;
    public final BnplParams params;
    public final SessionStore sessionStore;

    public BnplSessionCollector(PaymentApi2 paymentApi2, SpayMarker spayMarker, OutcomeSink outcomeSink, SessionStore sessionStore, BnplParams bnplParams) {
        this.api = paymentApi2;
        this.marker = spayMarker;
        this.outcomeSink = outcomeSink;
        this.sessionStore = sessionStore;
        this.params = bnplParams;
    }

    @Override
    public final Object d(Object obj, kotlinx.coroutines.w_2 coroutineDispatcher, mf.Continuation continuation) {
        z20 spayPhase = (z20) obj;
        // The loader runs under the given dispatcher combined with the context from b0_2.e(),
        // passed to b0_2.N with the caller's continuation.
        Object obj2 = kotlinx.coroutines.b0_2.N(coroutineDispatcher.plus(kotlinx.coroutines.b0_2.e()), new BindingSessionLoader(this, spayPhase, coroutineDispatcher, null), continuation);
        // Under Kotlin's coroutine convention, returning the COROUTINE_SUSPENDED marker makes the
        // caller suspend; any finished result is reported as Unit.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return Unit.a;
    }
}
