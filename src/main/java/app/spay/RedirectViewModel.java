package app.spay;

import androidx.lifecycle.ViewModelKt;

public final class RedirectViewModel extends BaseErrorViewModel {
    public final OutcomeSink outcomeSink;
    public final EventLogger eventLogger;
    public final kotlinx.coroutines.flow.StateFlow<String> urlState;
    public final kotlinx.coroutines.flow.Flow<RedirectState> state;

    public RedirectViewModel(EventLogger eventLogger, PageRepository dataSource, OutcomeSink outcomeSink, SpayStateSource spayStateSource) {
        super(eventLogger, dataSource, outcomeSink);
        dataSource.getClass();
        outcomeSink.getClass();
        spayStateSource.getClass();
        this.outcomeSink = outcomeSink;
        this.eventLogger = eventLogger;
        urlState = TdsBindingViewBindingKt.tdsFormUrl((ViewStateStore) spayStateSource, ViewModelKt.getViewModelScope(this));
        state = TdsBindingViewBindingKt.redirectState(urlState);
    }

    /**
     * The screen's events: its close button, shown and hidden (the bank's redirect back and the
     * no-internet retry have no sender in the tree).
     */
    public final void onEvent(ScreenMarker screenEvent) {
        boolean z2 = screenEvent == SpayDigestHelper.CANCEL_CLICKED;
        EventLogger eventLogger = this.eventLogger;
        if (z2) {
            // The back touch is logged before the sheet goes back (the reducer's SuccessState: the
            // order screen, which is not in the build: the order's card selection).
            eventLogger.log(new MetricEvent(PurchaseTrackingTask.TOUCH_BACK, EventSource.TDS_VIEW, EventCategory.TOUCH, null, null, null, null));
            PaymentViewModel payment = ((Navigator) outcomeSink).getPayment();
            if (payment != null) ProfileViewModelKt.showCards(payment);
        } else if (screenEvent == SpayDigestHelper.APPEARED_MARKER) {
            eventLogger.log(new MetricEvent(PurchaseTrackingTask.LC_TDS_VIEW_APPEARED, EventSource.TDS_VIEW, EventCategory.LC, null, null, null, null));
        } else if (screenEvent == SpayDigestHelper.DISAPPEARED_MARKER) {
            eventLogger.log(new MetricEvent(PurchaseTrackingTask.LC_TDS_VIEW_DISAPPEARED, EventSource.TDS_VIEW, EventCategory.LC, null, null, null, null));
        }
    }
}
