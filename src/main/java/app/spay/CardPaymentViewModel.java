/*
 * Presenter that, at construction, reads the current Outcome held by the ViewStateStore's outcomes
 * flow and, when that outcome's state is a LoadedPayState, wraps the state's payload in a
 * ParcelableLambda kept as cardsMapper. The SpayStateSource passed in must be a ViewStateStore, or
 * the cast throws ClassCastException.
 */
package app.spay;

public final class CardPaymentViewModel extends BaseSpayPresenter {
    public final OutcomeSink repository;
    public final ParcelableLambda cardsMapper;

    public CardPaymentViewModel(EventLogger eventLogger, PageRepository pageRepository, OutcomeSink outcomeSink, SpayStateSource spayStateSource) {
        super(eventLogger, pageRepository, outcomeSink);
        kotlinx.coroutines.flow.i0_2 receiveAsFlow;

        // getClass() on each argument throws NullPointerException for a null argument before
        // anything is stored.
        pageRepository.getClass();
        outcomeSink.getClass();
        spayStateSource.getClass();
        this.repository = outcomeSink;
        ViewStateStore viewStateStore = (ViewStateStore) spayStateSource;

        receiveAsFlow = viewStateStore.outcomes;
        BasePayState state = ((Outcome) receiveAsFlow.c.getValue()).state;
        // Any other state makes construction fail, because throw null after the call below raises
        // NullPointerException; create this presenter only once the payload has loaded.
        if (!(state instanceof LoadedPayState)) {
            io.bidmachine.media3.extractor.ts.a_2.m((Outcome) receiveAsFlow.c.getValue());
            throw null;
        }
        this.cardsMapper = new ParcelableLambda(
                ((LoadedPayState) state).payload
        );

    }
}
