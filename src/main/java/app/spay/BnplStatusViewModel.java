package app.spay;

import kotlin.Unit;

public final class BnplStatusViewModel extends BaseEventViewModel {

    public final Outcome bnplState;

    public BnplStatusViewModel ( EventLogger eventReporter, PageRepository appPrefs, OutcomeSink aboutHandler, SpayStateSource monitor ) {
        appPrefs.getClass ();
        aboutHandler.getClass ();
        monitor.getClass ();
        super ( eventReporter, appPrefs, aboutHandler );
        this.bnplState = ( Outcome ) ( ( ViewStateStore ) monitor ).readOnlyState.c.getValue ();
    }

    @Override
    public final Unit onEvent ( SpayUtils event ) {
        if ( event instanceof NoOpHandler ) {
            final BasePayState baseState = this.bnplState.state;
            ExceptionEvent state;
            if ( baseState instanceof ExceptionEvent ) {
                state = ( ExceptionEvent ) baseState;
            } else {
                state = null;
            }
            this.logEvent ( StatusViewEvent.LC_STATUS_ERROR_VIEW_APPEARED, state != null ? state.description : null );
            return Unit.INSTANCE;
        }
        return super.onEvent ( event );
    }
}
