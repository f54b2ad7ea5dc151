/*
 * Derives a state flow from the payment screen's session id and turns BNPL feature results into
 * screen events. The constructor wraps sessionIdState and pairs it with UserTitleLambda, which
 * receives this view model and params. handleState later sends one singleton event per result type
 * to the sink.
 */
package app.spay;

import fingerprint.collect.FingerprintCollector;

import kotlinx.coroutines.flow.u0_2;

public final class BindingStateViewModel extends ActiveHostState {
    public final FingerprintCollector fingerprintCollector;
    public final kotlinx.coroutines.flow.internal.h_2 stateFlow;

    public BindingStateViewModel(EventLogger eventLogger, PageRepository repository, OutcomeSink sink, BnplParams params, FingerprintCollector fingerprintCollector) {
        super(eventLogger, repository, sink);
        this.fingerprintCollector = fingerprintCollector;
        // repository must be a PaymentScreenViewModel; any other PageRepository fails here with
        // ClassCastException.
        u0_2 sessionIdState = ((PaymentScreenViewModel) repository).sessionIdState;
        kotlinx.coroutines.flow.i0_2 source = new kotlinx.coroutines.flow.i0_2(sessionIdState);
        this.stateFlow = kotlinx.coroutines.flow.j_2.t(new UserTitleLambda(this, params, null), source);
    }

    /**
     * Maps ErrorResult to ErrorState, NoOpPolicy to ObjectStateB and NoOpTransformer to
     * SuccessState. Any other value, null included, sends nothing.
     */
    public final void handleState(BnplFeatureSource v) {
        boolean z = v instanceof ErrorResult;
        OutcomeSink outcomeSink = this.sink;
        if (z) {
            ((PaymentEventHandler)outcomeSink).handleEvent(ErrorState.INSTANCE);
        } else if (v instanceof NoOpPolicy) {
            ((PaymentEventHandler)outcomeSink).handleEvent(ObjectStateB.INSTANCE);
        } else if (v instanceof NoOpTransformer) {
            ((PaymentEventHandler)outcomeSink).handleEvent(SuccessState.INSTANCE);
        }
    }
}
