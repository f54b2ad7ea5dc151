/*
 * Factory whose get() turns the single value supplied by invoiceDeps into an object chosen by
 * kind, and it reads the provider again on every call. Some kinds chain by type: kind 2 builds an
 * OkHttpClient from a Builder and kind 0 takes an OkHttpClient to build a Retrofit; kind 3 builds
 * a CardRepository and kind 4 takes one to build an ExchangeTokenUseCase; kind 9 builds the type
 * that kind 10 takes. The provider must yield the type the chosen kind casts to, or get() throws
 * ClassCastException.
 */
package app.spay;

import check.NullChecks;

import di.InstanceFactory;
import di.ScopedProvider;

import io.appmetrica.analytics.IReporter;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.evtatia.sdk.auth.transferData.TransferDataRepository;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.l_2;
import ru.evtatia.sdk.kassa.payments.logout.b_2;
import ru.evtatia.sdk.kassa.payments.metrics.x_2;

public final class ModuleProvider implements InstanceFactory {
    public final int kind;
    public final ScopedProvider invoiceDeps;

    public ModuleProvider(Object obj, ScopedProvider scopedProvider, int i) {
        this.kind = i;
        this.invoiceDeps = scopedProvider;
    }

    public ModuleProvider(ScopedProvider scopedProvider,  int i) {
        this.kind = i;
        this.invoiceDeps = scopedProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind)
        {
            // Kinds 8 to 22 wrap the provided value in SDK classes; some, such as kinds 14 and 17,
            // nest a second new object around the first.
            case 22:
                return new ru.evtatia.sdk.kassa.payments.paymentAuth.o1_2((ru.evtatia.sdk.kassa.payments.paymentAuth.a_2) this.invoiceDeps.get());
            // Kinds 21 and 20 construct nothing. They return the provider's own object after a
            // cast checks its type, so each call returns whatever instance the provider hands out.
            case 21:
                return (ru.evtatia.sdk.kassa.payments.payment.d_2) this.invoiceDeps.get();
            case 20:
                return (ru.evtatia.sdk.kassa.payments.payment.d_2) this.invoiceDeps.get();
            case 19:
                return new ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.d0_2((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.a_2) this.invoiceDeps.get());
            case 18:
                return new x_2((IReporter) this.invoiceDeps.get());
            case 17:
                return new ru.evtatia.sdk.kassa.payments.logging.a_2(new ru.evtatia.sdk.kassa.payments.metrics.w_2((IReporter) this.invoiceDeps.get()));
            case 16:
                return new ru.evtatia.sdk.kassa.payments.metrics.t_2((IReporter) this.invoiceDeps.get());
            case 15:
                return new ru.evtatia.sdk.kassa.payments.metrics.s_2((IReporter) this.invoiceDeps.get());
            // Kind 14 builds the same inner type as kind 15 and then wraps it, and because both
            // create it anew, the two kinds never share that inner instance.
            case 14:
                return new ru.evtatia.sdk.kassa.payments.metrics.u_2(new ru.evtatia.sdk.kassa.payments.metrics.s_2((IReporter) this.invoiceDeps.get()));
            case 13:
                return new ru.evtatia.sdk.kassa.payments.paymentOptionList.v1_2((ru.evtatia.sdk.kassa.payments.config.c_2) this.invoiceDeps.get());
            case 12:
                return new ru.evtatia.sdk.kassa.payments.confirmation.sberpay.n_2((ru.evtatia.sdk.kassa.payments.api.d_2) this.invoiceDeps.get());
            case 11:
                return new ru.evtatia.sdk.kassa.payments.confirmation.sberpay.l_2((ru.evtatia.sdk.kassa.payments.confirmation.sberpay.m_2) this.invoiceDeps.get());
            case 10:
                return new ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl.o_2((l_2) this.invoiceDeps.get());
            case 9:
                return new l_2((ru.evtatia.sdk.kassa.payments.api.d_2) this.invoiceDeps.get());
            case 8:
                return new b_2((ru.evtatia.sdk.kassa.payments.logout.a_2) this.invoiceDeps.get());
            case 7:
                return new PaymentDataRepository((PaymentDataSource) this.invoiceDeps.get());
            // Kind 6 pairs the provided handler with a new PaymentConstants on each call.
            case 6:
                return new ClientBridge((ClientHandler) this.invoiceDeps.get(), new PaymentConstants());
            case 5: {
                kotlinx.coroutines.a0_2 coroutineScope2 = (kotlinx.coroutines.a0_2) this.invoiceDeps.get();
                // getClass() here and in the cases below throws NullPointerException for a null
                // provided value before that value is used.
                coroutineScope2.getClass();
                return new PaymentScreenViewModel(coroutineScope2);
            }
            case 4: {
                CardRepository cardRepository = (CardRepository) this.invoiceDeps.get();
                cardRepository.getClass();
                ExchangeTokenUseCase exchangeTokenUseCase = new ExchangeTokenUseCase(cardRepository);
                return exchangeTokenUseCase;
            }
            case 3: {
                PaymentHolder paymentHolder = (PaymentHolder) this.invoiceDeps.get();
                paymentHolder.getClass();
                CardRepository cardRepository = new CardRepository(paymentHolder);
                return cardRepository;
            }
            case 2: {
                OkHttpClient.Builder builder = (OkHttpClient.Builder) this.invoiceDeps.get();
                builder.getClass();
                // build() creates a new client on every call, so kind 2 returns a distinct
                // OkHttpClient each time, and each one is configured by whatever the provided
                // Builder holds at that moment.
                OkHttpClient okHttpClient = builder.build();
                NullChecks.requireProvided(okHttpClient);
                return okHttpClient;
            }
            case 1: {
                OutcomeSink resultSink = (OutcomeSink) this.invoiceDeps.get();
                resultSink.getClass();
                // Kind 1 requires a non-null OutcomeSink from the provider and returns a new
                // AgreementState whose enabled flag starts as true.
                AgreementState agreementState = new AgreementState();
                agreementState.enabled = true;
                return agreementState;
            }
            case 0: {
                OkHttpClient okHttpClient2 = (OkHttpClient) this.invoiceDeps.get();
                okHttpClient2.getClass();
                Retrofit.Builder builder2 = new Retrofit.Builder();
                // Retrofit's build() throws IllegalStateException when no base URL is set, so
                // baseUrl is set first. The client comes from the provider, and the Gson converter
                // maps JSON bodies to and from objects.
                String baseUrl = SpayUtils.getBaseUrl();
                builder2.baseUrl(baseUrl);
                builder2.client(okHttpClient2);
                GsonConverterFactory gson = GsonConverterFactory.create();
                builder2.addConverterFactory(gson);
                Retrofit build = builder2.build();
                build.getClass();
                return build;
            }
            // Any kind not listed, including 23 and above or a negative value, wraps a
            // TransferDataRepository.
            default: {
                TransferDataRepository repository = (TransferDataRepository) this.invoiceDeps.get();
                repository.getClass();
                return new ru.evtatia.sdk.kassa.payments.userAuth.j_2(repository);
            }
        }
    }
}
