/*
 * Composes the select-account screen from a Store, the route and the Config. It follows the
 * Compose runtime's changed-bits protocol: each of the five parameters gets a three-bit slot in
 * the flags, and the body runs only when some slot reports a change or the composer is not
 * skipping. The body connects store.effects and store.errors to handlers that share one channel,
 * keeps a dialogVisible flag, maps store.states to a SelectState and builds the back,
 * create-account and account-tap callbacks. It hands all of these to
 * SelectAccountScreenKt2.SelectAccountScreen and shows SelectAccountDialog while dialogVisible is
 * true.
 */
package ru.evtatia.sdk.auth.select.presentation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dispatch3.ActionTask;
import app.util3.AppUtilsKt;

import com.fasterxml.jackson.annotation.g0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreenLambda;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.Account;
import ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction;
import ru.evtatia.sdk.auth.phone.confirm.presentation.DefaultsProvider;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoActionCallback;
import ru.evtatia.sdk.auth.router.AuthRoute$SelectAccount;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.select.impl.StateEffectMapper;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

public abstract class SelectAccountScreenKt {

    public static final void SelectAccountScreen(Store store, AuthRoute$SelectAccount route,
                                                 Config config, ErrorMapper errorMapper,
                                                 AuthRouter2 router,
                                                 Composer composer, int flags) {
        // Starts from the caller's flags; for each parameter whose slot the caller left at zero, a
        // bit is set below.
        int mapped = flags;
        store.getClass();
        route.getClass();
        config.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1528910766);
        // collect which parameters changed since the last composition
        if ((flags & 6) == 0) {
            mapped |= composerImpl.changedInstance(store) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            mapped |= composerImpl.changedInstance(route) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            mapped |= composerImpl.changedInstance(config) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            mapped |= composerImpl.changedInstance(errorMapper) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            // For router, bit 32768 selects changedInstance over changed, and the result sets
            // 16384 or 8192.
            mapped |= ((flags & 32768) == 0 ? composerImpl.changed(router) : composerImpl.changedInstance(router))
                    ? 16384 : 8192;
        }
        // 9363 masks the five unchanged bits (2, 16, 128, 1024, 8192) plus 1, so it equals 9362
        // only when every parameter is reported unchanged and the 1 bit is clear; then a skipping
        // composer goes to skipToGroupEnd.
        if ((mapped & 9363) != 9362 || composerImpl.getSkipping() == false) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            composerImpl.Q(636521683);
            // This pattern repeats below: the value from G is reused unless it equals the sentinel
            // empty or a listed key changed, in which case a new object is built and passed to a0,
            // all inside a Q(key)/p(false) pair.
            Object parentScope = composerImpl.G();
            final s0_2 empty = androidx.compose.runtime.h_2.a;
            if (parentScope == empty) {
                // The channel made here is passed to the effect handler, the error notice handler
                // and the screen content, so all three share one instance.
                parentScope = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composerImpl.a0(parentScope);
            }
            final kotlinx.coroutines.channels.f_2 channel = (kotlinx.coroutines.channels.f_2) parentScope;
            composerImpl.p(false);
            Object[] keys = new Object[0];
            composerImpl.Q(636524110);
            Object parentScope2 = composerImpl.G();
            if (parentScope2 == empty) {
                parentScope2 = new DefaultsProvider(6);
                composerImpl.a0(parentScope2);
            }
            Function0 defaults = (Function0) parentScope2;
            composerImpl.p(false);
            // dialogVisible is passed to the effect handler and to SetFlagAction, and its value
            // decides whether the dialog is composed.
            final y0_2 dialogVisible = (y0_2) androidx.compose.runtime.saveable.a_2.c(keys, null, defaults, composerImpl, 3072, 6);
            kotlinx.coroutines.channels.f_2 messages = store.effects;
            composerImpl.Q(636526952);
            // The effect handler is rebuilt when dialogVisible, channel, errorMapper, router or
            // route change; for router, (mapped & 57344) == 16384 means the slot reported a
            // change, and otherwise, with bit 32768 set, a fresh changedInstance check decides.
            boolean keyChanged = composerImpl.changed(dialogVisible) | composerImpl.changedInstance(channel) |
                    composerImpl.changedInstance(errorMapper) | (((mapped & 57344) == 16384) ||
                    (((mapped & 32768) != 0) && composerImpl.changedInstance(router))) | composerImpl.changedInstance(route);
            Object parentScope3 = composerImpl.G();
            if (keyChanged || parentScope3 == empty) {
                SelectEffectHandler effectHandler = new SelectEffectHandler(channel, errorMapper, router, route,
                        dialogVisible, null);
                composerImpl.a0(effectHandler);
                parentScope3 = effectHandler;
            }
            Function2 effectBlock = (Function2) parentScope3;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(messages, effectBlock, composerImpl, 0);
            // Errors go to a separate handler keyed only on the channel and the Android Context
            // read from the composition locals.
            kotlinx.coroutines.channels.f_2 notices = store.errors;
            composerImpl.Q(636560495);
            boolean keyChanged2 = composerImpl.changedInstance(channel) | composerImpl.changedInstance(context);
            Object parentScope4 = composerImpl.G();
            if (keyChanged2 || parentScope4 == empty) {
                parentScope4 = new ErrorNoticeHandler(context, channel, null);
                composerImpl.a0(parentScope4);
            }
            Function2 noticeHandler = (Function2) parentScope4;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(notices, noticeHandler, composerImpl, 0);
            kotlinx.coroutines.flow.h_2 stateFlow = store.states;
            composerImpl.Q(636566878);
            Object parentScope5 = composerImpl.G();
            if (parentScope5 == empty) {
                parentScope5 = new StateEffectMapper(1);
                composerImpl.a0(parentScope5);
            }
            Function1 stateMapper = (Function1) parentScope5;
            composerImpl.p(false);
            // Until the flow emits, the screen renders SelectState.INITIAL; the StateEffectMapper
            // obtained above converts each store state.
            SelectState uiState = (SelectState) ObservingExtensionsKt.observeFlowAsUiState(stateFlow,
                    SelectState.INITIAL, stateMapper, composerImpl, 432).getValue();
            ProcessType processType = route.getProcessType();
            Config.ProductType productType = config.getProductType();
            List<Account> accounts = route.getAccounts();
            RemoteConfig remoteConfig = config.getRemoteConfig();
            boolean showServices = config.getShowServices();
            boolean showNewAccountInformer = config.getShowNewAccountInformer();
            composerImpl.Q(636578476);
            // The back callback is rebuilt only on a router change; it refers to
            // AuthRouter2.back() on that router.
            boolean keyChanged3 = (((mapped & 57344) == 16384) ||
                    (((mapped & 32768) != 0) && (composerImpl.changedInstance(router)))) ? true : false;
            Object parentScope6 = composerImpl.G();
            if (keyChanged3 || parentScope6 == empty) {
                parentScope6 = new AuthRouteActionRef(0, router,
                        AuthRouter2.class, "back", "back()V", 0);
                composerImpl.a0(parentScope6);
            }
            composerImpl.p(false);
            Function0 onBack = (Function0) parentScope6;
            composerImpl.Q(636580442);
            // Create-account and account-tap callbacks capture both store and route, so a change
            // in either rebuilds them.
            boolean keyChanged4 = composerImpl.changedInstance(store) | composerImpl.changedInstance(route);
            Object parentScope7 = composerImpl.G();
            if (keyChanged4 || parentScope7 == empty) {
                parentScope7 = new ActionTask(18, store, route);
                composerImpl.a0(parentScope7);
            }
            Function0 createAccount = (Function0) parentScope7;
            boolean keyChanged5 = g0_2.n(composerImpl, 636592678, store) |
                    composerImpl.changedInstance(route);
            Object parentScope8 = composerImpl.G();
            if (keyChanged5 || parentScope8 == empty) {
                parentScope8 = new games.my.mrgs.age.gate.internal.p_2(12, store, route);
                composerImpl.a0(parentScope8);
            }
            Function1 accountTap = (Function1) parentScope8;
            composerImpl.p(false);
            // The trailing zeros pass no changed or defaults bits to the screen content.
            SelectAccountScreenKt2.SelectAccountScreen(uiState, channel, processType, productType, remoteConfig,
                    accounts, showServices, showNewAccountInformer, onBack,
                    createAccount, accountTap, composerImpl, 0,
                    0);
            composerImpl.Q(636601887);
            // The dialog is composed only while dialogVisible is true; dismissAction is built from
            // the store and onDismiss from dialogVisible.
            if ((Boolean) dialogVisible.getValue()) {
                ProcessType processType2 = route.getProcessType();
                composerImpl.Q(636606928);
                boolean keyChanged6 = composerImpl.changedInstance(store);
                Object parentScope9 = composerImpl.G();
                if (keyChanged6 || parentScope9 == empty) {
                    parentScope9 = new InfoActionCallback(store, 5);
                    composerImpl.a0(parentScope9);
                }
                Function0 dismissAction = (Function0) parentScope9;
                composerImpl.p(false);
                composerImpl.Q(636610861);
                boolean keyChanged7 = composerImpl.changed(dialogVisible);
                Object parentScope10 = composerImpl.G();
                if (keyChanged7 || parentScope10 == empty) {
                    parentScope10 = new SetFlagAction(dialogVisible, 27);
                    composerImpl.a0(parentScope10);
                }
                Function0 onDismiss = (Function0) parentScope10;
                composerImpl.p(false);
                // Moves errorMapper's slot down to the dialog's first-parameter slot: a changed
                // errorMapper gives 2048 >> 9 = 4, an unchanged one 1024 >> 9 = 2.
                int changedFlags = mapped >> 9 & 14;
                AppUtilsKt.SelectAccountDialog(errorMapper, processType2, dismissAction, onDismiss, composerImpl, changedFlags);
            }
            // ProcessTypeDispatcher is rebuilt on a store or route change and handed to n_2.f with
            // a null key.
            boolean keyChanged8 = g0_2.n(composerImpl, 636614075, store) | composerImpl.changedInstance(route);
            Object parentScope11 = composerImpl.G();
            if (keyChanged8 || parentScope11 == empty) {
                parentScope11 = new ProcessTypeDispatcher(store, route, null);
                composerImpl.a0(parentScope11);
            }
            Function2 dispatcher = (Function2) parentScope11;
            composerImpl.p(false);
            androidx.compose.runtime.n_2.f(composerImpl, null, dispatcher);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When r() returns a scope, its d field receives an AcceptTermsScreenLambda holding the
        // five arguments and the caller's original flags, not the mapped ones.
        i1_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new AcceptTermsScreenLambda(store, route, config, errorMapper, router, flags, 9);
        }
    }
}
