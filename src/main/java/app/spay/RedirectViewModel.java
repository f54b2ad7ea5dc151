package app.spay;

import android.net.Uri;

import androidx.datastore.core.l_2;

import spay.sdk.domain.model.response.ErrorEntity;

public final class RedirectViewModel extends BaseErrorViewModel {
    public final OutcomeSink outcomeSink;
    public final kotlinx.coroutines.flow.i0_2 urlState;

    public RedirectViewModel(EventLogger eventLogger, DataSource dataSource, OutcomeSink outcomeSink, SpayStateSource spayStateSource) {
        super(eventLogger, dataSource, outcomeSink);
        dataSource.getClass();
        outcomeSink.getClass();
        spayStateSource.getClass();
        this.outcomeSink = outcomeSink;
        urlState = kotlinx.coroutines.flow.j_2.x(new l_2(new l_2(new FlowMapper(((ViewStateStore) spayStateSource).stateFlow, 5), 7), 6), androidx.lifecycle.p_2.j(this), new kotlinx.coroutines.flow.s0_2(Long.MAX_VALUE), null);
    }

    /**
     * outcomeSink must be a PaymentEventHandler, or the casts below throw ClassCastException.
     */
    public final void onEvent(ScreenEvent screenEvent) {
        String str;
        boolean z = screenEvent instanceof NoOpListener;
        OutcomeSink outcomeSink = this.outcomeSink;
        if (z) {
            String str2 = (String) urlState.c.getValue();
            // Only the current value of urlState is read, so with no URL yet the event is dropped
            // and nothing reaches the sink.
            if (str2 != null) {
                FailureOutcome failureOutcome = new FailureOutcome(new CollectorFlow(new SubscribeSuspendLambda(this, str2, null)));
                ((PaymentEventHandler) outcomeSink).handleEvent(failureOutcome);
                return;
            }
            return;
        }
        BaseToggleState toggleState = null;
        if (screenEvent instanceof RedirectEvent) {
            Uri uri = ((RedirectEvent) screenEvent).uri;
            if (uri != null) {
                str = uri.getQueryParameter("state");
            } else {
                str = null;
            }
            // Only a state parameter matching success counts as success. A missing uri or
            // parameter leaves str null and is reported as a binding failure that quotes the
            // received value.
            if (kotlin.text.w_2.n(str, "success", true)) {
                toggleState = new RedirectSuccess(CancelState.INSTANCE);
            } else {
                toggleState = new HandleBindingError(new ErrorEntity.BindingPaymentFailed(androidx.compose.foundation.text.m_2.o("Incorrect redirect state ", str)), false);
            }
            ((PaymentEventHandler) outcomeSink).handleEvent(toggleState);
            return;
        }
        boolean z2 = screenEvent instanceof NullPolicy;
        EventLogger eventLogger = this.eventLogger;
        if (z2) {
            // The back touch is logged before SuccessState is sent to the sink.
            eventLogger.log(new MetricEvent(PurchaseTrackingTask.TOUCH_BACK, EventSource.TDS_VIEW, EventCategory.TOUCH, null, null, null, null, 120));
            SuccessState successState = SuccessState.INSTANCE;
            ((PaymentEventHandler) outcomeSink).handleEvent(successState);
        } else if (screenEvent instanceof ViewAppearedEvent) {
            eventLogger.log(new MetricEvent(PurchaseTrackingTask.LC_TDS_VIEW_APPEARED, EventSource.TDS_VIEW, EventCategory.LC, null, null, null, null, 120));
        } else if (screenEvent instanceof DefaultTheme) {
            eventLogger.log(new MetricEvent(PurchaseTrackingTask.LC_TDS_VIEW_DISAPPEARED, EventSource.TDS_VIEW, EventCategory.LC, null, null, null, null, 120));
        }
    }
}
