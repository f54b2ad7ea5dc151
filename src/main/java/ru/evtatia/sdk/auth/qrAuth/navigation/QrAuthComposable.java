/*
 * Renders one of two screens as a four-argument composable callback, chosen by the kind its
 * constructor fixes. Each branch takes the Composer from the third argument and looks up a
 * ViewModelStoreOwner. It then obtains a Store from that owner's ViewModelStore under a fixed key,
 * using a ConfirmationHelpFactory built with a branch-specific number. Finally it passes that
 * Store, plus either the QR auth config or the account router, to a screen function. Without an
 * owner the branch calls PipelineFunctions.throwIllegalState.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import fingerprint.collect.PipelineFunctions;

import com.fasterxml.jackson.annotation.g0_2;

import io.bidmachine.o1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.confirmationHelp.impl.ConfirmationHelpFactory;
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies;
import ru.evtatia.sdk.auth.router.account.AccountRouter;
import ru.evtatia.sdk.march.Store;

public final class QrAuthComposable implements Function4 {

    // 0 shows the QR auth success screen, 1 the OAuth failure screen
    public final int kind;
    /**
     * Holds a Config when kind is 0 and an AccountRouter otherwise. The two constructors keep this
     * pairing, and the casts in invoke depend on it.
     */
    public final Object dependencies;

    /**
     * Sets kind 1. Any non-zero kind takes the default branch, which casts dependencies to
     * AccountRouter and hands it to the failure screen on each invoke.
     */
    public QrAuthComposable(AccountRouter accountRouter) {
        this.kind = 1;
        this.dependencies = accountRouter;
    }

    /**
     * Sets kind 0, whose branch reads the config's QR auth config on every invoke and passes it to
     * the success screen.
     */
    public QrAuthComposable(Config config, AnalyticsDependencies analyticsDependencies) {
        this.kind = 0;
        this.dependencies = config;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj3;
                l_2 composerImpl = (l_2) composer;
                composerImpl.Q(1313786874);
                ViewModelStoreOwner owner = v2.a_2.a(composerImpl);
                if (owner != null) {
                    ViewModelStore viewModelStore = owner.getViewModelStore();
                    ConfirmationHelpFactory confirmationHelpFactory = new ConfirmationHelpFactory(3);
                    // ViewModelProvider.get with a key returns the Store already held in this
                    // ViewModelStore under "QrAuthSuccess", creating it through the factory only
                    // the first time. The same Store therefore survives recomposition.
                    ViewModel viewModel = new ViewModelProvider(viewModelStore, confirmationHelpFactory, 0).get("QrAuthSuccess", Store.class);
                    composerImpl.p(false);
                    g0_2.m((Store) viewModel, ((Config) this.dependencies).getQrAuthConfig(), composerImpl, 0);
                    return Unit.INSTANCE;
                }
                // Reached only when no owner is found; if throwIllegalState returns, invoke yields
                // null instead of Unit.
                PipelineFunctions.throwIllegalState("CompositionLocal LocalViewModelStoreOwner not present");
                return null;
            }
            default: {
                Composer composer = (Composer) obj3;
                l_2 composerImpl = (l_2) composer;
                composerImpl.Q(1313786874);
                ViewModelStoreOwner owner = v2.a_2.a(composerImpl);
                if (owner != null) {
                    ViewModelStore viewModelStore = owner.getViewModelStore();
                    ConfirmationHelpFactory confirmationHelpFactory = new ConfirmationHelpFactory(1);
                    // Keyed separately as "OauthFailure", so this Store never collides with the
                    // success branch's Store in the same ViewModelStore.
                    ViewModel viewModel = new ViewModelProvider(viewModelStore, confirmationHelpFactory, 0).get("OauthFailure", Store.class);
                    composerImpl.p(false);
                    o1_2.r((Store) viewModel, (AccountRouter) this.dependencies, composerImpl, 0);
                    return Unit.INSTANCE;
                }
                PipelineFunctions.throwIllegalState("CompositionLocal LocalViewModelStoreOwner not present");
                return null;
            }
        }
    }
}
