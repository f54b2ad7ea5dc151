package app.spay;

import kotlin.jvm.functions.Function1;

public final class BnplPaymentPlanViewModel extends BaseSpayPresenter {

    public final ParcelableLambda callbackHolder;
    public final OutcomeSink handler;

    public BnplPaymentPlanViewModel ( EventLogger eventReporter, PageRepository appPrefs, OutcomeSink aboutHandler, SpayStateSource monitor ) {
        appPrefs.getClass ();
        aboutHandler.getClass ();
        monitor.getClass ();
        super ( eventReporter, appPrefs, aboutHandler );
        handler = aboutHandler;

        kotlinx.coroutines.flow.i0_2 readOnly = ( ( ViewStateStore ) monitor ).readOnlyState;
        BasePayState callback = ( ( Outcome ) readOnly.c.getValue () ).state;
        if ( !( callback instanceof NoInternetHandler ) ) {
            io.bidmachine.media3.extractor.ts.a_2.m ( ( Outcome ) readOnly.c.getValue () );
            throw null;
        }
        this.callbackHolder = new ParcelableLambda ( ( Function1 ) ( ( NoInternetHandler ) callback ).callback );
    }
}
