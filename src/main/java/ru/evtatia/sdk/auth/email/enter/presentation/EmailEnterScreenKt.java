/*
 * Builds the email-enter screen from a Store and its route. The store's effects go to
 * EmailEnterEffectHandler and its errors to ShowDefaultErrorNotice, while its states, observed
 * with a FoldHandler built from errorMapper, become the EmailEnterContentState given to
 * EmailEnterScreenKt2.showScreen with store-bound callbacks. Two holders shared with the effect
 * handler gate extra UI: resetDialogShown controls the reset-process dialog and waitConfirmHolder
 * the wait-confirm bottom sheet. Each helper object is rebuilt only when an input checks as
 * changed or no stored value exists. A ProcessTypeInitializer built from the store and route is
 * handed to n_2.f at the end.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import android.content.Context;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.v_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fasterxml.jackson.annotation.g0_2;
import com.ironsource.rh;

import defaults.DefaultValueFactory;

import app.util3.AppUtilsKt;

import app.dispatch3.ActionTask;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mapping.FoldHandler;

import references.MethodReference;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.PrefilledData;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.auxToken.presentation.ComposableSwitchLambda;
import ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction;
import ru.evtatia.sdk.auth.email.confirm.presentation.BottomSheetContent;
import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmActionDispatcher;
import ru.evtatia.sdk.auth.email.confirm.presentation.NavigationActionDispatcher;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailEnter;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

import shared.ButtonComposables;

public abstract class EmailEnterScreenKt {

    /**
     * Each argument owns a three-bit slot in $changed and dirty: store bits 1–3, route 4–6, config
     * 7–9, remoteConfig 10–12, errorMapper 13–15 and router 16–18.
     */
    public static final void EmailEnterScreen(
            Store store,
            AuthRoute$EmailEnter route,
            Config config,
            RemoteConfig remoteConfig,
            ErrorMapper errorMapper,
            AuthRouter2 router,
            Composer $composer, int $changed)
    {
        // Only store, route, config and remoteConfig are null-checked; errorMapper and router are
        // passed on as given.
        Store store2 = Objects.requireNonNull(store);
        Objects.requireNonNull(route);
        Objects.requireNonNull(config);
        Objects.requireNonNull(remoteConfig);
        int dirty;
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) $composer;

        composerImpl.S(1549467489);

        // A slot already set in $changed is kept; an empty slot gets the higher value when the
        // check returns true and the lower one otherwise, e.g. store 4 or 2, route 32 or 16;
        // remoteConfig uses f instead of h.
        dirty = ($changed & 6) == 0 ? (composerImpl.h(store2) ? 4 : 2) | $changed : $changed;
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.h(route) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.h(config) ? 256 : 128;
        }
        if (($changed & 0xC00) == 0) {
            dirty |= composerImpl.f(remoteConfig) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composerImpl.h(errorMapper) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            // For router, bit 18 of $changed picks the check: h when it is set, f when it is
            // clear.
            dirty |= (($changed & 0x40000) == 0 ? composerImpl.f(router) : composerImpl.h(router)) ? 131072 : 65536;
        }

        // The mask keeps bit 0 and each slot's lower bit, and 74898 is 2+16+128+1024+8192+65536,
        // so K replaces the body only when bit 0 is clear, every lower bit is set and x() returns
        // true; e.g. a store check returning true gives 4 and the body runs.
        if ((0x12493 & dirty) == 74898 && composerImpl.x()) {
            composerImpl.K();
        } else{

            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);


            composerImpl.Q(-276662836);

            // Read-or-create pattern used throughout: the value from G is reused unless it equals
            // the empty marker, in which case a new object is built and passed to a0; ch1 is then
            // shared by the effect handler, the error notice and showScreen.
            Object cached = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if(cached == empty) {
                cached = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composerImpl.a0(cached);
            }
            kotlinx.coroutines.channels.f_2 ch1 = (kotlinx.coroutines.channels.f_2) cached;
            composerImpl.p(false);


            cached = composerImpl.G();
            if(cached == empty) {
                ni.d_2 coroutineScope = n_2.y(EmptyCoroutineContext.INSTANCE, composerImpl);
                v_2 scopeHolder = new v_2(coroutineScope);
                composerImpl.a0(scopeHolder);

                cached = scopeHolder;
            }
            ni.d_2 scope = ((v_2) cached).c;


            composerImpl.Q(-276658021);

            cached = composerImpl.G();
            if(cached == empty) {
                cached = n_2.K(null, s0_2.h);
                composerImpl.a0(cached);
            }
            // Built from a null argument; the effect handler and BottomSheetContent both receive
            // this holder, and the sheet below is composed only while its value is non-null.
            y0_2 waitConfirmHolder = (y0_2) cached;
            composerImpl.p(false);

            x_2 sheetState = androidx.compose.material3.n_2.f(composerImpl);
            composerImpl.Q(-276652729);
            cached = composerImpl.G();
            if(cached == empty) {
                cached = new DefaultValueFactory(19);
                composerImpl.a0(cached);
            }
            Function0 initialValue = (Function0) cached;
            composerImpl.p(false);
            // Built from an empty key array and the stored DefaultValueFactory; its value is read
            // as a Boolean to gate the reset-process dialog.
            y0_2 resetDialogShown = (y0_2) androidx.compose.runtime.saveable.a_2.c(new Object[0], null, initialValue, composerImpl, 3072, 6);
            // A new logger is constructed every time the body runs, and it is one of the inputs
            // checked before EmailEnterEffectHandler is rebuilt.
            EmailEnterAnalyticsLogger analyticsLogger = new EmailEnterAnalyticsLogger(store2, route);
            androidx.fragment.app.y0_2 contract = new androidx.fragment.app.y0_2(3);
            composerImpl.Q(-276640421);

            int routerBits = dirty & 0x70000;
            // This router term recurs in three change checks: router counts as changed when its
            // slot holds exactly 131072, or when bit 18 is set and h(router) returns true.
            boolean changed = composerImpl.h(store2) | composerImpl.h(route) | (routerBits == 131072 || (dirty & 0x40000) != 0 && composerImpl.h(router));
            Object resultCallback = composerImpl.G();
            if(changed || resultCallback == empty) {
                resultCallback = new rh(store2, route, router, 12);
                composerImpl.a0(resultCallback);
            }

            composerImpl.p(false);
            androidx.activity.compose.i launcher = androidx.activity.compose.c_2.c(contract, (Function1<Object, Unit>) resultCallback, composerImpl);
            kotlinx.coroutines.channels.f_2 ch2 = store2.effects;

            composerImpl.Q(-276596794);
            // The handler is rebuilt when any listed input checks as changed or nothing is stored;
            // waitConfirmHolder is passed to it but is not part of this check.
            boolean changed2 = composerImpl.f(resetDialogShown) | composerImpl.h(ch1) | composerImpl.h(errorMapper)
                    | (routerBits == 131072 || (dirty & 0x40000) != 0 && composerImpl.h(router))
                    | composerImpl.h(route) | composerImpl.f(analyticsLogger)
                    | composerImpl.h(launcher) | composerImpl.h(context) | composerImpl.h(config);
            Object effectHandler = composerImpl.G();
            if(changed2 || effectHandler == empty) {
                effectHandler = new EmailEnterEffectHandler(ch1, errorMapper, router, route, resetDialogShown, waitConfirmHolder, analyticsLogger, launcher, context, config, null);
                composerImpl.a0(effectHandler);
            }

            Function2 effectCallback = (Function2) effectHandler;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(ch2, effectCallback, composerImpl, 0);

            kotlinx.coroutines.channels.f_2 ch3 = store2.errors;

            composerImpl.Q(-276558136);
            // store.errors feeds ShowDefaultErrorNotice, rebuilt only when ch1 or context checks
            // as changed; errorMapper plays no part in it.
            boolean changed3 = composerImpl.h(ch1) | composerImpl.h(context);
            Object showDefaultErrorNotice = composerImpl.G();
            if(changed3 || showDefaultErrorNotice == empty) {
                showDefaultErrorNotice = new ShowDefaultErrorNotice(context, ch1, null);

                composerImpl.a0(showDefaultErrorNotice);
            }
            Function2 showDefaultErrorNotice2 = (Function2) showDefaultErrorNotice;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(ch3, showDefaultErrorNotice2, composerImpl, 0);
            kotlinx.coroutines.flow.h_2 state1 = store2.states;
            // Starting UI state for observeFlowAsUiState, used together with the FoldHandler
            // rebuilt only when errorMapper checks as changed.
            EmailEnterContentState initial = new EmailEnterContentState(null, null, true, 30, false);
            composerImpl.Q(-276551323);
            boolean changed4 = composerImpl.h(errorMapper);
            Object o = composerImpl.G();
            if(changed4 || o == empty) {
                FoldHandler foldHandler = new FoldHandler(errorMapper);
                composerImpl.a0(foldHandler);
                o = foldHandler;
            }
            composerImpl.p(false);

            EmailEnterContentState emailEnterContentState = (EmailEnterContentState) ObservingExtensionsKt.observeFlowAsUiState(state1, initial, (Function1) o, composerImpl, 0).getValue();
            // True only for one Config product type; the result is passed straight to showScreen.
            boolean isWebBankir = config.getProductType() == Config.ProductType.WEBBANKIR;
            String prefilledEmail = route.getPrefilledEmail();
            // The route's prefilled email takes precedence; only when it is null is the config
            // consulted, and a missing PrefilledData leaves the email null.
            if(prefilledEmail == null) {
                PrefilledData prefilledData = config.getPrefilledData();
                prefilledEmail = prefilledData == null ? null : prefilledData.getEmail();
            }

            composerImpl.Q(-276541083);

            boolean changed5 = routerBits == 131072 || (dirty & 0x40000) != 0 && composerImpl.h(router);

            Object ref = composerImpl.G();
            if(changed5 || ref == empty) {
                // Method reference to AuthRouter2.back() bound to router, passed to showScreen as
                // the onBack callback.
                ref = new AuthRouteCloseReference(0, router, AuthRouter2.class, "back", "back()V", 0);
                composerImpl.a0(ref);
            }
            MethodReference ref2 = (MethodReference) ref;

            boolean changed6 = g0_2.n(composerImpl, -276539425, store2);

            Object confirmActionDispatcher = composerImpl.G();
            if(changed6 || confirmActionDispatcher == empty) {
                confirmActionDispatcher = new ConfirmActionDispatcher(store2, 1);
                composerImpl.a0(confirmActionDispatcher);
            }
            Function1 ref4 = (Function1) confirmActionDispatcher;
            composerImpl.p(false);
            Function0 onBack = (Function0) ref2;
            composerImpl.Q(-276535834);

            boolean changed7 = composerImpl.h(store2);
            changed7 |= composerImpl.h(route);
            Object actionTask = composerImpl.G();
            if(changed7 || actionTask == empty) {
                actionTask = new ActionTask(9, store2, route);
                composerImpl.a0(actionTask);
            }
            composerImpl.p(false);
            // Only bits 7–12, the config and remoteConfig slots, are forwarded; both arguments sit
            // in the same third and fourth positions here as in this function.
            EmailEnterScreenKt2.showScreen(emailEnterContentState, ch1, config, remoteConfig, isWebBankir, prefilledEmail, ref4, onBack, (Function0) actionTask, composerImpl, 0x1F80 & dirty);

            composerImpl.Q(-276527403);

            // The dialog and its two callbacks are composed only while resetDialogShown holds
            // true; SetFlagAction receives that same holder.
            if (((Boolean) resetDialogShown.getValue()).booleanValue()) {
                ProcessType processType = route.getProcessType();

                composerImpl.Q(-276522362);
                boolean changed8 = composerImpl.h(store2);
                Object navigationDispatcher = composerImpl.G();
                if(changed8 || navigationDispatcher == empty) {
                    navigationDispatcher = new NavigationActionDispatcher(store2, 3);
                    composerImpl.a0(navigationDispatcher);
                }

                Function0 navigationDispatcher2 = (Function0) navigationDispatcher;
                composerImpl.p(false);

                composerImpl.Q(-276518522);
                boolean changed9 = composerImpl.f(resetDialogShown);
                Object confirmAction = composerImpl.G();
                if((changed9) || (confirmAction == empty)) {
                    confirmAction = new SetFlagAction(resetDialogShown, 4);
                    composerImpl.a0(confirmAction);
                }
                composerImpl.p(false);
                // Shifting by 12 moves errorMapper's slot from bits 13–15 to bits 1–3, and mask 14
                // keeps them, matching errorMapper's first position here; e.g. 16384 becomes 4.
                AppUtilsKt.resetProcessDialog(errorMapper, processType, navigationDispatcher2, (Function0) confirmAction, composerImpl, (dirty >> 0xC) & 14);

            }

            composerImpl.p(false);

            WaitConfirmState waitConfirmState = (WaitConfirmState) waitConfirmHolder.getValue();

            composerImpl.Q(-276514693);
            // The bottom sheet and its BottomSheetContent callback, built from the sheet state,
            // scope and holder, exist only while the holder's value is non-null.
            if(waitConfirmState != null) {
                composerImpl.Q(112621739);
                boolean changed10 = composerImpl.f(sheetState);
                changed10 |= composerImpl.h(scope);
                Object bottomSheetContent = composerImpl.G();
                if(changed10 || bottomSheetContent == empty) {
                    bottomSheetContent = new BottomSheetContent(sheetState, scope, waitConfirmHolder, 1);
                    composerImpl.a0(bottomSheetContent);
                }
                composerImpl.p(false);
                Function0 scope2 = (Function0) bottomSheetContent;
                ButtonComposables.WaitConfirmBottomSheet(waitConfirmState, sheetState, scope2, composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.Q(-276503407);

            // ProcessTypeInitializer is rebuilt only when store or route checks as changed, and is
            // passed to n_2.f together with Boolean.TRUE.
            boolean changed12 = composerImpl.h(store2);
            changed12 |= composerImpl.h(route);
            Object effect = composerImpl.G();
            if(changed12 || effect == empty) {
                effect = new ProcessTypeInitializer(store2, route, null);
                composerImpl.a0(effect);
            }
            Function2 startEffect = (Function2) effect;
            composerImpl.p(false);
            n_2.f(composerImpl, Boolean.TRUE , startEffect);

        }
        // When r() returns null nothing more happens; otherwise its d field is set to a
        // ComposableSwitchLambda holding all six arguments and the original $changed, not dirty.
        i1_2 scopeUpdate = composerImpl.r();
        if(scopeUpdate == null) return;
        scopeUpdate.d = new ComposableSwitchLambda(store2, route, config, remoteConfig, errorMapper, router, $changed, 1);

    }


}
