/*
 * On creation, reads the pay-in-full info from the current view state and stores it in flowState.
 * The state must be a BnplErrorState whose error is ErrorWithBnplEnabled.
 */
package app.spay;

import kotlinx.coroutines.flow.i0_2;

public final class ChildFlowHandler extends BaseSpayPresenter {

    public final OutcomeSink dispatcher2;

    public final PayInFullInfo flowState;

    public ChildFlowHandler(EventLogger eventLogger, PageRepository pageRepository, OutcomeSink outcomeSink, ViewStateStore viewStateStore) {
        super(eventLogger, pageRepository, outcomeSink);
        pageRepository.getClass();
        viewStateStore.getClass();
        outcomeSink.getClass();
        this.dispatcher2 = outcomeSink;
        i0_2 stateHolder = ((ViewStateStoreImpl) viewStateStore).stateHolder;
        // Any other state ends construction with an exception, so this handler can only be built
        // while that error state is current.
        if (!(((Outcome) stateHolder.c.getValue()).state instanceof BnplErrorState)) {
            io.bidmachine.media3.extractor.ts.a_2.m((Outcome) stateHolder.c.getValue());
            throw null;
        }
        BasePayState state = ((Outcome) stateHolder.c.getValue()).state;
        state.getClass();
        // The cast fails with ClassCastException when the BNPL error is of any other kind.
        this.flowState = ((ErrorWithBnplEnabled) ((BnplErrorState) state).error).payInFull;
    }
}
