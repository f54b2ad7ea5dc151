/*
 * DI factory that pairs the PaymentApi2 from one provider with the OutcomeSink from another, and
 * builds one of seven handler types chosen by kind. Every get() call reads both providers again
 * and returns a new object. Kinds 0, 1, 2, 4 and any kind above 5 reject a null sink. Kinds 3 and
 * 5 pass the sink on unchecked.
 */
package app.spay;

import di.Factory;
import di.InstanceProvider;

public final class RepositoryFactory
        implements Factory {

    public final int kind;
    public final PaymentApiProvider dependency;
    public final InstanceProvider repositoryProvider;

    public RepositoryFactory ( PaymentApiProvider apiProvider, InstanceProvider sinkProvider, int kind ) {
        this.kind = kind;
        this.dependency = apiProvider;
        this.repositoryProvider = sinkProvider;
    }

    @Override
    public final Object get () {
        PaymentApi2 paymentApi;
        OutcomeSink paymentWarnings;
        switch ( this.kind ) {
            case 0: {
                // Kind 0 builds an ApiRequestHandler, and the getClass call throws if the sink is
                // null.
                paymentApi = ( PaymentApi2 ) dependency.get ();
                paymentWarnings = ( OutcomeSink ) repositoryProvider.get ();
                paymentWarnings.getClass ();
                return new ApiRequestHandler ( paymentApi, paymentWarnings );
            }
            case 1: {
                paymentApi = ( PaymentApi2 ) dependency.get ();
                paymentWarnings = ( OutcomeSink ) repositoryProvider.get ();
                paymentWarnings.getClass ();
                return new PayBindingCollector ( paymentApi, paymentWarnings );
            }
            case 2: {
                paymentApi = ( PaymentApi2 ) dependency.get ();
                paymentWarnings = ( OutcomeSink ) repositoryProvider.get ();
                paymentWarnings.getClass ();
                return new EventCollector2 ( paymentApi, paymentWarnings );
            }
            case 3: {
                paymentApi = ( PaymentApi2 ) dependency.get ();
                paymentWarnings = ( OutcomeSink ) repositoryProvider.get ();
                // Kind 3 builds an EventCollector with no null check on the sink.
                return new EventCollector ( paymentApi, paymentWarnings );
            }
            case 4: {
                paymentApi = ( PaymentApi2 ) dependency.get ();
                paymentWarnings = ( OutcomeSink ) repositoryProvider.get ();
                paymentWarnings.getClass ();
                return new PayBindingState ( paymentApi, paymentWarnings );
            }
            case 5: {
                paymentApi = ( PaymentApi2 ) dependency.get ();
                paymentWarnings = ( OutcomeSink ) repositoryProvider.get ();
                // Kind 5 builds an ApiResultHandler with no null check on the sink.
                return new ApiResultHandler ( paymentApi, paymentWarnings );
            }
            default: {
                // Kinds 6 and up all build an ApiCallHandler.
                paymentApi = ( PaymentApi2 ) dependency.get ();
                paymentWarnings = ( OutcomeSink ) repositoryProvider.get ();
                paymentWarnings.getClass ();
                return new ApiCallHandler ( paymentApi, paymentWarnings );
            }
        }
    }
}
