/*
 * Builds one of six objects per get() call from two sources, picked by a variant fixed at
 * construction. Sources are cast to the concrete types each branch expects, so a mismatch throws
 * ClassCastException when get() runs.
 */
package app.spay;

import android.content.Context;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;

public final class ServiceProvider2 implements ud.c_2 {
    // Selects which object get() builds.
    public final int variant;
    public final hf.a_2 firstSource;
    public final hf.a_2 secondSource;

    public ServiceProvider2(ud.f_2 sourceA, hf.a_2 sourceB, int i) {
        this.variant = i;
        this.firstSource = sourceA;
        this.secondSource = sourceB;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            // SPayAppComponent's tokenProvider is built with this branch.
            case 0:
                ConfigHolder configHolder = (ConfigHolder) ((ud.f_2) this.firstSource).get();
                EventLogger eventLogger = (EventLogger) ((ComponentFactory) this.secondSource).get();
                return new AppInfoService(configHolder, eventLogger);
            case 1:
                // Unlike the other branches, variant 1 calls firstSource.get() without first
                // casting it to a factory type.
                return new BiometricAuthenticator((BiometricStateManager) this.firstSource.get(), (EventLogger) ((ComponentFactory) this.secondSource).get());
            case 2:
                ScreenRoute navigationProvider = (ScreenRoute) ((bz.j3_2) this.firstSource).get();
                PageRepository pageRepository = (PageRepository) this.secondSource.get();
                return new RouteHandler(navigationProvider, pageRepository);
            case 3:
                FraudApi fraudApi = (FraudApi) ((ud.f_2) this.firstSource).get();
                ClientHandler clientConfig = (ClientHandler) ((InterceptorProvider) this.secondSource).get();
                return new PaymentHolder(fraudApi, clientConfig);
            case 4:
                bz.w1_2 interceptor = (bz.w1_2) ((InterceptorSource) this.firstSource).get();
                SpayMarker spayMarker = (SpayMarker) ((DependencyFactory) this.secondSource).get();
                return new InterceptorBinding(interceptor, spayMarker);
            // Variant 5 and any unlisted variant end here, reading PaymentParameters from the
            // bz.j3_2 field b rather than calling get().
            default:
                Context context = (Context) ((ud.c_2) this.firstSource).get();
                PaymentParameters paymentParameters = (PaymentParameters) ((bz.j3_2) this.secondSource).b;
                return new ru.evtatia.sdk.kassa.payments.di.module.h_2(context, paymentParameters);
        }
    }
}
