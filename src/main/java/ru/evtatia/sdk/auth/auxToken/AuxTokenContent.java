/*
 * Renders one of three composable bodies, chosen by kind, when invoked with a composer and a
 * changed-flags value. Kind 1 applies the activity's compose style and nests a new instance of
 * this class with kind 0 as its content, so the styled path always ends in kind 0. Kind 0 builds
 * the store through a view model provider and passes it to the issue screen along with the
 * activity's scopes, its auth center client id and an error mapper. Any other kind reuses the
 * three fields as a view state and two callbacks for the email confirmation scaffold.
 */
package ru.evtatia.sdk.auth.auxToken;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import fingerprint.collect.PipelineFunctions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.spay.SdkWorker;

import app.util3.AppUtilsKt;

import ui.AuxTokenIssueScreenKt;

import viewmodel.ViewModelStoreOwners;

import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.ViewState;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

/**
 * Composable content: kind 0 shows the aux token issue screen, kind 1 wraps it in the
 * activity's compose style, otherwise the email confirmation scaffold is shown.
 */
public final class AuxTokenContent implements Function2 {
    /**
     * Selects the branch of invoke and so decides what the other three fields hold. For 0 and 1
     * they are a client id string, an AuxTokenIssueActivity and an SdkWorker; for any other value
     * they are a ViewState and two Function0 callbacks.
     */
    public final int kind;
    public final Object activity;
    public final Object clientId;
    public final Object dependencies;

    public AuxTokenContent(Object clientId, Object activity, Object dependencies, int kind) {
        this.kind = kind;
        this.clientId = clientId;
        this.activity = activity;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ViewModelStoreOwner viewModelStoreOwner;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits of changed equal 2 and the composer check passes, only the
                // skip call runs and nothing new is composed; every other combination composes the
                // body.
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).x()) {
                    ((ComposerImpl) composer).K();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.Q(1313786874);
                    // The owner is taken from the composition; if there is none, the failure goes
                    // through throwIllegalState, and invoke returns null if that call comes back.
                    viewModelStoreOwner = ViewModelStoreOwners.current(composerImpl);
                    if (viewModelStoreOwner == null) {
                        PipelineFunctions.throwIllegalState("CompositionLocal LocalViewModelStoreOwner not present");
                        return null;
                    }
                    // Wires the interactor from two repositories built on the dependencies' host,
                    // state and holder fields, then fetches the store under the key
                    // "AuxTokenIssue", so recompositions with the same owner reuse the existing
                    // store instead of creating one.
                    Store store = (Store) new ViewModelProvider(viewModelStoreOwner.getViewModelStore(), new ru.evtatia.sdk.auth.auxToken.impl.AuxTokenIssueViewModelFactory(new ru.evtatia.sdk.auth.auxToken.impl.AuxTokenIssueInteractor(new ru.evtatia.sdk.auth.api.auxAuthorization.AuxAuthorizationRepository(((ru.evtatia.sdk.auth.api.auxAuthorization.AuxAuthorizationApi) ((SdkWorker) this.dependencies).host)), new ru.evtatia.sdk.auth.api.account.AccountRepository(((ru.evtatia.sdk.auth.api.account.AccountApi) ((SdkWorker) this.dependencies).state), (YooProfiler) ((SdkWorker) this.dependencies).holder)), 0), 0).get("AuxTokenIssue", Store.class);
                    composerImpl.p(false);
                    AuxTokenIssueScreenKt.AuxTokenIssueScreen(store, (String) this.clientId, (List) ((AuxTokenIssueActivity) this.activity).scopes.getValue(), (String) ((AuxTokenIssueActivity) this.activity).authCenterClientId.getValue(), new ErrorMapper((AuxTokenIssueActivity) this.activity), composerImpl, 0);
                }
                return Unit.a;
            case 1:
                Composer themeComposer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) themeComposer).x()) {
                    ((ComposerImpl) themeComposer).K();
                } else {
                    // The nested instance gets this instance's clientId, activity and dependencies
                    // unchanged with kind 0, so its casts succeed only if this instance was built
                    // with those types.
                    io.bidmachine.media3.common.audio.c_2.a((ComposeStyle) ((AuxTokenIssueActivity) this.activity).composeStyle.getValue(), ComposableLambdaKt.b(-1674031365, new AuxTokenContent((String) this.clientId, (AuxTokenIssueActivity) this.activity, (SdkWorker) this.dependencies, 0), themeComposer), themeComposer, 56);
                }
                return Unit.a;
            default:
                Composer scaffoldComposer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) scaffoldComposer).x()) {
                    ((ComposerImpl) scaffoldComposer).K();
                } else {
                    // Here clientId, activity and dependencies are cast to ViewState, Function0
                    // and Function0, so an instance of this kind must be constructed with those
                    // types in those positions.
                    AppUtilsKt.EmailConfirmScaffold((ViewState) this.clientId, (Function0) this.activity, (Function0) this.dependencies, scaffoldComposer, 0);
                }
                return Unit.a;
        }
    }
}
