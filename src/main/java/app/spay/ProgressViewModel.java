/*
 * View model for the in-progress status screen. It derives progressFlow once from the inherited
 * state and params, and logs an appearance event before sending other view events to the base
 * class.
 */
package app.spay;

import kotlin.Unit;

import kotlinx.coroutines.flow.u0_2;

public final class ProgressViewModel extends BaseViewState {
    public final kotlinx.coroutines.flow.i0_2 progressFlow;

    public ProgressViewModel(EventLogger eventLogger, PageRepository repository, OutcomeSink sink, BnplParams params) {
        super(eventLogger, repository, sink);
        u0_2 state = this.state;
        kotlinx.coroutines.flow.i0_2 source = new kotlinx.coroutines.flow.i0_2(state);
        // Built from the inherited state, wrapped in i0_2, passed through ProgressLambda with
        // params. This view model and a Long.MAX_VALUE value are the other inputs.
        this.progressFlow = kotlinx.coroutines.flow.j_2.x(kotlinx.coroutines.flow.j_2.t(new ProgressLambda(params, null), source),
                androidx.lifecycle.p_2.j(this), new kotlinx.coroutines.flow.s0_2(Long.MAX_VALUE), null);
    }

    @Override
    public final Unit handleEvent(SpayUtils viewEvent) {
        // Appearance is logged and handled here; it never reaches super.handleEvent.
        if (viewEvent instanceof ViewAppearedEvent) {
            trackEvent(AnalyticsEvent.LC_STATUS_IN_PROGRESS_VIEW_APPEARED, null);
            return Unit.INSTANCE;
        }
        return super.handleEvent(viewEvent);
    }
}
