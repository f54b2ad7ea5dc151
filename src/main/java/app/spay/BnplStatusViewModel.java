/*
 * View model for the BNPL status screen that logs a status-error event carrying the error
 * description.
 */
package app.spay;

import kotlin.Unit;

public final class BnplStatusViewModel extends SpayViewModel {

    public final Outcome bnplState;

    public BnplStatusViewModel ( EventLogger eventReporter, PageRepository appPrefs, OutcomeSink aboutHandler, SpayStateSource monitor ) {
        super ( eventReporter, appPrefs, aboutHandler );
        appPrefs.getClass ();
        aboutHandler.getClass ();
        monitor.getClass ();
        // Keeps a snapshot of the monitor's state taken at construction, so later state changes
        // are not seen by onEvent.
        this.bnplState = ( Outcome ) ( ( ViewStateStore ) monitor ).getReadOnlyState ().getValue ();
    }

    @Override
    public final void onEvent ( SpayUtils event ) {
        // A NoOpHandler event logs that the error view appeared. The description is sent only when
        // the snapshot state is an ExceptionEvent, and null otherwise. Every other event goes to
        // the superclass.
        if ( event instanceof NoOpHandler ) {
            final BasePayState baseState = this.bnplState.getState ();
            ExceptionEvent state;
            if ( baseState instanceof ExceptionEvent ) {
                state = ( ExceptionEvent ) baseState;
            } else {
                state = null;
            }
            this.logEvent ( StatusViewEvent.LC_STATUS_ERROR_VIEW_APPEARED, state != null ? state.getDescription () : null );
            return;
        }
        super.onEvent ( event );
    }
}
