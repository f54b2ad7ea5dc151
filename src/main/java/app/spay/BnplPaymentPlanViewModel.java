/*
 * Presenter for the BNPL payment plan screen.
 */
package app.spay;

import kotlin.jvm.functions.Function1;

public final class BnplPaymentPlanViewModel extends BaseSpayPresenter {

    public final ParcelableLambda callbackHolder;
    public final OutcomeSink handler;

    public BnplPaymentPlanViewModel ( EventLogger eventReporter, PageRepository appPrefs, OutcomeSink aboutHandler, SpayStateSource monitor ) {
        super ( eventReporter, appPrefs, aboutHandler );
        // Null checks: each call throws at once if its argument is null.
        appPrefs.getClass ();
        aboutHandler.getClass ();
        monitor.getClass ();
        handler = aboutHandler;

        // The monitor must be a ViewStateStore, and its current value is read once here, not
        // observed.
        kotlinx.coroutines.flow.StateFlow<Outcome> readOnly = ( ( ViewStateStore ) monitor ).getReadOnlyState ();
        BasePayState callback = readOnly.getValue ().getState ();
        if ( !( callback instanceof NoInternetHandler ) ) {
            // If the current state is not a NoInternetHandler, this throws a NullPointerException,
            // so the view model cannot be built in any other state.
            throw null;
        }
        this.callbackHolder = new ParcelableLambda ( ( Function1 ) ( ( NoInternetHandler ) callback ).callback );
    }
}
