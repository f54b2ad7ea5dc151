package app.spay;

import kotlin.Unit;

public final class ErrorViewState extends BaseViewState {
    public ErrorViewState(EventLogger eventLogger, PageRepository repository, OutcomeSink sink) {
        super(eventLogger, repository, sink);
    }

    @Override
    public final Unit handleEvent(SpayUtils viewEvent) {
        // Only the view-appeared event is tracked here. Every other event goes to the base
        // handler.
        if (viewEvent instanceof ViewAppearedEvent) {
            trackEvent(AnalyticsEvent.LC_STATUS_ERROR_VIEW_APPEARED, null);
            return Unit.INSTANCE;
        }
        return super.handleEvent(viewEvent);
    }
}
