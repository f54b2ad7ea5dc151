/*
 * Runs a payment request as a coroutine step. collect casts its parameter to PaymentEvent and
 * hands it, with this action and the dispatcher, to PaymentActionEffect. That call is started
 * through b0_2.N on the dispatcher context plus b0_2.e(). The effect receives this action, so it
 * can reach the api, sink, store, repository, stateHolder and digest fields.
 */
package app.spay;

import coroutine.ContinuationHandle;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentAction extends BaseCollector {
    public final PaymentApi2 api;
    public final OutcomeSink sink;
    public final SessionStore store;
    public final PageRepository repository;
    public final StateHolderBase stateHolder;
    public final SpayDigestHelper digest;

    /**
     * Parameter names differ from the fields they fill: config fills store, api2 fills repository,
     * metricCollector fills stateHolder and validator fills digest.
     */
    public PaymentAction(PaymentApi2 api, OutcomeSink eventHandler, SessionStore config, PageRepository api2, StateHolderBase metricCollector, SpayDigestHelper validator) {
        super();
        this.api = api;
        this.sink = eventHandler;
        this.store = config;
        this.repository = api2;
        this.stateHolder = metricCollector;
        this.digest = validator;
    }

    @Override
    public final Object collect(Object param, kotlinx.coroutines.w_2 dispatcher, ContinuationHandle continuation) {
        Object obj = kotlinx.coroutines.b0_2.N(dispatcher.plus(kotlinx.coroutines.b0_2.e()), new PaymentActionEffect(this, (PaymentEvent) param, dispatcher, null), continuation);
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends; a completed result is
        // replaced by Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
