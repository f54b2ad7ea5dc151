/*
 * One Function1 type serves two roles picked by kind, and SbpViewModelFactory creates one of each
 * for the same factory. Kind 0 turns a Handler2 into the starting Transition, and kind 1 turns a
 * Handler2 into the SbpReducer that maps each later state and action.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.SbpReducer;
import ru.evtatia.sdk.march.Handler2;
import ru.evtatia.sdk.march.MarchHelpers;
import ru.evtatia.sdk.march.Transition;
import ru.evtatia.sdk.march.TransitionBuilder;

public final class SbpStateFactory implements Function1 {
    public final SbpViewModelFactory factory;
    public final int kind;

    public SbpStateFactory(SbpViewModelFactory sbpViewModelFactory, int i) {
        this.kind = i;
        this.factory = sbpViewModelFactory;
    }

    // kind 0 builds the initial transition, any other kind builds the reducer
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                Handler2 createStateMachine = (Handler2) p0;
                // Starts in AgreementLoadCallback.INSTANCE, the same state the reducer returns
                // after an AgreementSuccess; the two effects are added in this order.
                TransitionBuilder builder = new TransitionBuilder(AgreementLoadCallback.INSTANCE);
                MarchHelpers.addEffect(builder, new TaskRunner(createStateMachine, builder, null));
                MarchHelpers.addEffect(builder, new LoadStateTask(this.factory, null));
                return new Transition(builder.state, builder.effects);
            default:
                Handler2 createReducer = (Handler2) p0;
                // The handler's three parts become processAction, updateAction and errorMapper, in
                // that order, alongside the factory's SbpInitializer.
                return new SbpReducer(createReducer.first, createReducer.second, createReducer.third, this.factory.dependencies);
        }
    }
}
