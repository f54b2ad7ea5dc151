/*
 * Builds one of eleven objects on demand, chosen by type, each from the instances given by two
 * providers. Every branch asks firstProvider and then secondProvider for an instance, casts each
 * to the type that branch needs, and passes them to a constructor or builder. Any type outside 0
 * to 9 builds a v_2.
 */
package fingerprint.collect;

import android.content.Context;

import inject.InstanceFactory;
import inject.InstanceProvider;

import app.spay.m40;
import app.spay.q00;
import app.spay.r50;
import app.spay.s70;
import app.spay.u70;
import app.spay.vz;
import app.spay.xe_2;

import okhttp3.logging.HttpLoggingInterceptor;

import ru.evtatia.sdk.kassa.payments.metrics.v_2;

import support.DebugMetadata;

public final class ServiceFactory implements InstanceFactory {
    /**
     * The type is fixed at construction, so each factory instance always builds the same kind of
     * object.
     */
    public final int type;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;

    public ServiceFactory(InstanceProvider firstProvider, InstanceProvider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Both providers are still asked for instances here, so any side effects of their
                // get calls happen in this branch too.
                Context context = (Context) this.firstProvider.get();
                LauncherSettings launcherSettings = (LauncherSettings) this.secondProvider.get();
                return new CoroutineLauncher();
            case 1:
                r50 tokenSource = (r50) this.firstProvider.get();
                xe_2 exchangeTokenUseCase = (xe_2) this.secondProvider.get();
                // Calling getClass on a null reference throws NullPointerException, so each of
                // these pairs fails fast before construction when a provider yields null.
                tokenSource.getClass();
                exchangeTokenUseCase.getClass();
                return new u70(tokenSource, exchangeTokenUseCase);
            case 2:
                vz loggerFactory = (vz) this.firstProvider.get();
                m40 paymentState = (m40) this.secondProvider.get();
                loggerFactory.getClass();
                paymentState.getClass();
                // Level.BODY makes the OkHttp interceptor log request and response lines, headers
                // and bodies, and the messages go to a q00 built from both provider values.
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new q00(loggerFactory, paymentState)).setLevel(HttpLoggingInterceptor.Level.BODY);
                DebugMetadata.checkNotNullReturn(interceptor);
                return interceptor;
            case 3:
                npi.spay.v2_2 featureDefaults = (npi.spay.v2_2) this.firstProvider.get();
                kotlinx.coroutines.a0_2 coroutineScope = (kotlinx.coroutines.a0_2) this.secondProvider.get();
                featureDefaults.getClass();
                coroutineScope.getClass();
                return new s70(featureDefaults, coroutineScope);
            case 4:
                ru.evtatia.sdk.kassa.payments.payment.unbindCard.a_2 unbindCardApi = (ru.evtatia.sdk.kassa.payments.payment.unbindCard.a_2) this.firstProvider.get();
                ru.evtatia.sdk.kassa.payments.payment.c_2 paymentMethodStore = (ru.evtatia.sdk.kassa.payments.payment.c_2) this.secondProvider.get();
                unbindCardApi.getClass();
                paymentMethodStore.getClass();
                return new ru.evtatia.sdk.kassa.payments.paymentOptionList.unbind.b_2(unbindCardApi, paymentMethodStore);
            case 5:
                ru.evtatia.sdk.kassa.payments.api.f_2 apiClient = (ru.evtatia.sdk.kassa.payments.api.f_2) this.firstProvider.get();
                ru.evtatia.sdk.kassa.payments.api.d_2 apiConfig = (ru.evtatia.sdk.kassa.payments.api.d_2) this.secondProvider.get();
                apiClient.getClass();
                apiConfig.getClass();
                return new ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.a_2(apiClient, apiConfig);
            case 6:
                ru.evtatia.sdk.kassa.payments.secure.f_2 secureStorage = (ru.evtatia.sdk.kassa.payments.secure.f_2) this.firstProvider.get();
                ru.evtatia.sdk.kassa.payments.secure.a_2 secureKeys = (ru.evtatia.sdk.kassa.payments.secure.a_2) this.secondProvider.get();
                secureStorage.getClass();
                secureKeys.getClass();
                // Types 6 and 7 use the same provider types but build different classes, with
                // different int tags 2 and 1, and module wrappers tagged 0 and 1. Changing a tag
                // changes which wrapper behaviour is built.
                return new ru.evtatia.sdk.kassa.payments.secure.d_2(2, new ru.evtatia.sdk.kassa.payments.di.module.e_2(secureKeys, 0), new ru.evtatia.sdk.kassa.payments.di.module.f_2(secureStorage, 0));
            case 7:
                ru.evtatia.sdk.kassa.payments.secure.f_2 secondaryStorage = (ru.evtatia.sdk.kassa.payments.secure.f_2) this.firstProvider.get();
                ru.evtatia.sdk.kassa.payments.secure.a_2 secondaryKeys = (ru.evtatia.sdk.kassa.payments.secure.a_2) this.secondProvider.get();
                secondaryStorage.getClass();
                secondaryKeys.getClass();
                return new ru.evtatia.sdk.kassa.payments.secure.e_2(1, new ru.evtatia.sdk.kassa.payments.di.module.e_2(secondaryKeys, 1), new ru.evtatia.sdk.kassa.payments.di.module.f_2(secondaryStorage, 1));
            case 8:
                ru.evtatia.sdk.kassa.payments.payment.unbindCard.a_2 unbindCardService = (ru.evtatia.sdk.kassa.payments.payment.unbindCard.a_2) this.firstProvider.get();
                ru.evtatia.sdk.kassa.payments.payment.c_2 paymentMethodSource = (ru.evtatia.sdk.kassa.payments.payment.c_2) this.secondProvider.get();
                unbindCardService.getClass();
                paymentMethodSource.getClass();
                return new ru.evtatia.sdk.kassa.payments.unbind.impl.m_2(unbindCardService, paymentMethodSource);
            case 9:
                ru.evtatia.sdk.kassa.payments.metrics.h_2 metricsReporter = (ru.evtatia.sdk.kassa.payments.metrics.h_2) this.firstProvider.get();
                // This branch's second provider yields m_2, the same type that type 8 builds, so
                // this factory can be chained after a type 8 factory.
                ru.evtatia.sdk.kassa.payments.unbind.impl.m_2 unbindUseCase = (ru.evtatia.sdk.kassa.payments.unbind.impl.m_2) this.secondProvider.get();
                metricsReporter.getClass();
                unbindUseCase.getClass();
                // The result is registered under the key "UNBIND_CARD", and the third argument
                // combines the unbind use case with the metrics reporter.
                return ru.evtatia.sdk.march.a_2.a("UNBIND_CARD", new ru.evtatia.sdk.auth.select.impl.n_2(22), new games.my.mrgs.age.gate.internal.p_2(21, unbindUseCase, metricsReporter));
            // Any unmatched type lands here, including negative values.
            default:
                ru.evtatia.sdk.kassa.payments.payment.b_2 paymentRepository = (ru.evtatia.sdk.kassa.payments.payment.b_2) this.firstProvider.get();
                ru.evtatia.sdk.kassa.payments.payment.a_2 paymentParameters = (ru.evtatia.sdk.kassa.payments.payment.a_2) this.secondProvider.get();
                paymentRepository.getClass();
                paymentParameters.getClass();
                return new v_2(paymentRepository, paymentParameters);
        }
    }
}
