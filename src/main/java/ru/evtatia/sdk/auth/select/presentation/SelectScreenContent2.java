/*
 * Captures every argument of SelectAccountScreenKt2.SelectAccountScreen together with a
 * changed-flags word and a defaults-flags word. Invoking it with a Composer repeats that call with
 * the same stored values. The constructor fills each field once, and invoke only reads them.
 */
package ru.evtatia.sdk.auth.select.presentation;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class SelectScreenContent2 implements Function2 {

    public final kotlinx.coroutines.channels.p_2 events;
    public final Function1 onAccountTap;
    public final Function0 onBack;
    public final Function0 onCreateAccount;
    /**
     * The SelectState captured at construction; invoke's own first parameter, also named state, is
     * the Composer.
     */
    public final SelectState state;
    public final int changedFlags;
    public final int defaultsFlags;
    public final ProcessType processType;
    public final RemoteConfig remoteConfig;
    public final List accounts;
    public final boolean showServices;
    public final boolean showNewAccountInformer;
    public final ru.evtatia.sdk.auth.Config.ProductType productType;

    @Override
    public final Object invoke(Object state, Object position) {
        Composer composer = (Composer) state;
        ((Integer) position).intValue();
        // The stored changedFlags get the 1 bit forced on before passing through n_2.W, while
        // defaultsFlags passes through W as stored.
        int mapped = androidx.compose.runtime.n_2.W(changedFlags | 1);
        int depth = androidx.compose.runtime.n_2.W(defaultsFlags);
        SelectAccountScreenKt2.SelectAccountScreen(this.state, events, processType, productType, remoteConfig,
                accounts, showServices, showNewAccountInformer, onBack, onCreateAccount, onAccountTap,
                composer, mapped, depth);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order matches the screen call, except that the two flag words come last and are
     * stored unchanged.
     */
    public SelectScreenContent2(SelectState state, kotlinx.coroutines.channels.p_2 events, ProcessType processType,
                                Config.ProductType productType, RemoteConfig remoteConfig, List accounts,
                                boolean showServices, boolean showNewAccountInformer, Function0 onBack,
                                Function0 onCreateAccount, Function1 onAccountTap, int changedFlags,
                                int defaultsFlags) {
        this.state = state;
        this.events = events;
        this.processType = processType;
        this.productType = productType;
        this.remoteConfig = remoteConfig;
        this.accounts = accounts;
        this.showServices = showServices;
        this.showNewAccountInformer = showNewAccountInformer;
        this.onBack = onBack;
        this.onCreateAccount = onCreateAccount;
        this.onAccountTap = onAccountTap;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }
}
