/*
 * DI factory that builds one of two handlers from four providers, with kind choosing the product.
 * Each get() call reads every provider again in order first to fourth and constructs a new
 * handler. Kind 0 builds a PaymentStateHandler and rejects null inputs. Any other kind builds an
 * AuthRedirectHandler and passes inputs on unchecked. The providers' types must match the casts
 * for the chosen kind.
 */
package app.spay;

import di.Factory;
import di.InstanceProvider;
import inject.Provider;

public final class ProviderFactory
        implements Factory {

    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final InstanceProvider thirdProvider;
    public final Provider fourthProvider;

    public ProviderFactory ( InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int kind ) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get () {
        SessionStore sessionStore;
        PageRepository appPrefs;
        SpayStateSource monitor;
        PaymentState otm;
        switch ( this.kind ) {
            case 0: {
                sessionStore = ( SessionStore ) firstProvider.get ();
                appPrefs = ( PageRepository ) secondProvider.get ();
                monitor = ( SpayStateSource ) thirdProvider.get ();
                otm = ( PaymentState ) fourthProvider.get ();
                // Each getClass call throws NullPointerException if its provider returned null, so
                // none of the four may be null.
                sessionStore.getClass ();
                appPrefs.getClass ();
                monitor.getClass ();
                otm.getClass ();
                return new PaymentStateHandler ( sessionStore, appPrefs, monitor, otm );
            }
            default: {
                // In this branch the second provider must give a SignCardBindingParamsProvider and
                // the third an OutcomeSink. None of the inputs is null-checked here.
                sessionStore = ( SessionStore ) firstProvider.get ();
                SignCardBindingParamsProvider statusError = ( SignCardBindingParamsProvider ) secondProvider.get ();
                OutcomeSink uiDelayer = ( OutcomeSink ) thirdProvider.get ();
                appPrefs = ( PageRepository ) fourthProvider.get ();
                return new AuthRedirectHandler ( sessionStore, statusError, uiDelayer, appPrefs );
            }
        }
    }
}
