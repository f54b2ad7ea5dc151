/*
 * Provider whose get builds a service chosen by id from the object held in component.provider. A
 * new object is built on each call. Ids 0 to 4, 6, 7 and every id above 7 expect a Context there,
 * while id 5 expects a jf.h_2; a wrong type throws ClassCastException.
 */
package app.spay;

import android.content.Context;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.IReporter;

import fingerprint.collect.ProviderFactory;
import fingerprint.collect.CollectorClient;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.yooprofiler.YooProfiler;
import ru.evtatia.sdk.yooprofiler.YooProfilerHelper;

public final class ServiceFactory implements ud.c_2 {
    public final int id;
    public final ProviderFactory component;

    public ServiceFactory(ProviderFactory component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object get() {
        // Most branches construct a new instance on every call. Id 6 and the default branch
        // instead return whatever AppMetrica.getReporter and YooProfilerHelper.createOrGet hand
        // back.
        switch (this.id) {
            case 0: {
                Context context = (Context) this.component.provider;
                return new PackageLabelProvider(context, 0);
            }
            case 1: {
                Context context = (Context) this.component.provider;
                return new ContextProvider2(context);
            }
            case 2: {
                Context context = (Context) this.component.provider;
                return new CollectorClient(context, 2);
            }
            case 3: {
                Context context = (Context) this.component.provider;
                return new LoggerHolder(context);
            }
            case 4: {
                Context context = (Context) this.component.provider;
                return new BindingHolder(context);
            }
            case 5: {
                jf.h_2 config = (jf.h_2) this.component.provider;
                // The router receives only the product type of the Config read through
                // config.getValue().
                return new ru.evtatia.sdk.auth.router.auth.d_2(((Config) config.getValue()).getProductType());
            }
            case 6: {
                Context context = (Context) this.component.provider;
                // The reporter is requested with the application context, not the provider's own
                // context.
                IReporter iReporter = AppMetrica.getReporter(context.getApplicationContext(),
                        "YOUR_APPMETRICA_API_KEY");
                return iReporter;
            }
            case 7: {
                Context context = (Context) this.component.provider;
                return new ru.evtatia.sdk.kassa.payments.errorFormatter.a_2(context);
            }
            // Every id from 8 upward lands here.
            default: {
                Context context = (Context) this.component.provider;
                YooProfiler yooProfiler = YooProfilerHelper.INSTANCE.createOrGet(context);
                sf.a_2.e(yooProfiler);
                return yooProfiler;
            }
        }
    }
}
