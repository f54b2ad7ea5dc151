/*
 * Runs a payment-order request as a coroutine step. collect casts its parameter to
 * GetPaymentOrderRequestParams and hands it, with this action and the dispatcher, to
 * PayOrderRequestHandler. That call is started through b0_2.N on the dispatcher context plus
 * b0_2.e().
 */
package app.spay;

import coroutine.ContinuationHandle;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CardUpdateAction extends BaseCollector {
    /**
     * Starts at 0; PayOrderRequestHandler receives this action and can reach it.
     */
    public int retryCount;
    public final PaymentApi2 api;
    public final OutcomeSink sink;
    public final SessionStore store;

    public CardUpdateAction(PaymentApi2 api, OutcomeSink eventHandler, SessionStore config) {
        super();
        this.api = api;
        this.sink = eventHandler;
        this.store = config;
    }

    @Override
    public final Object collect(Object param, kotlinx.coroutines.w_2 dispatcher, ContinuationHandle continuation) {
        Object obj = kotlinx.coroutines.b0_2.N(dispatcher.plus(kotlinx.coroutines.b0_2.e()), new PayOrderRequestHandler(this, (GetPaymentOrderRequestParams) param, dispatcher, null), continuation);
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends; a completed result is
        // replaced by Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
