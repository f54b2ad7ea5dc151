/*
 * Error-screen view model that logs LC_STATUS_ERROR_VIEW_APPEARED for NoOpHandler events and sends
 * every other event to SpayViewModel.
 */
package app.spay;

public final class ErrorViewState extends SpayViewModel {
    public ErrorViewState(EventLogger eventLogger, PageRepository repository, OutcomeSink sink) {
        super(eventLogger, repository, sink);
    }

    @Override
    public final void onEvent(SpayUtils viewEvent) {
        if (viewEvent instanceof NoOpHandler) {
            logEvent(StatusViewEvent.LC_STATUS_ERROR_VIEW_APPEARED, null);
            return;
        }
        super.onEvent(viewEvent);
    }
}
