/*
 * Runs a card sync. On execute it first shows a loading screen through the outcome sink, then runs
 * CardSyncLambda with the request on the given dispatcher. That lambda receives this instance, so
 * it can reach the repository, config, store and logger.
 */
package app.spay;

import coroutine.ResumeHandle;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.w_2;

public final class CardSyncState extends BaseCollector {

    public final PaymentApi2 repository;

    public final OutcomeSink dispatcher;

    public final BiometricStateManager config;

    public final CardStore store;

    public final SpayDigestHelper logger;

    public CardSyncState(PaymentApi2 paymentApi2, OutcomeSink outcomeSink, BiometricStateManager biometricStateManager, CardStore cardStore, SpayDigestHelper spayDigestHelper) {
        super();
        outcomeSink.getClass();
        biometricStateManager.getClass();
        cardStore.getClass();
        this.repository = paymentApi2;
        this.dispatcher = outcomeSink;
        this.config = biometricStateManager;
        this.store = cardStore;
        this.logger = spayDigestHelper;
    }

    @Override
    public final Object execute(Object obj, w_2 coroutineDispatcher, ResumeHandle continuation) {
        CardSyncRequest request = (CardSyncRequest) obj;
        ((DefaultOutcomeSink) this.dispatcher).handleEvent(new ShowLoadingScreen(new CallBridgeState()));
        Object N = b0_2.N(coroutineDispatcher, new CardSyncLambda(this, request, coroutineDispatcher, null), continuation);
        // Returns the suspension marker while the coroutine is suspended and Unit otherwise, so
        // the lambda's own result is not passed on.
        return N == CoroutineSingletons.COROUTINE_SUSPENDED ? N : Unit.a;
    }
}
