/*
 * Builds the email-confirmation screen from a Store. It maps the store's states flow into an
 * EmailConfirmState and renders EmailConfirmScaffold with that state and a set of callbacks that
 * dispatch into the store or the router. The store's effects and exceptions are observed by
 * handlers that share one channel object with the scaffold. The effect handler also receives the
 * waitConfirmState holder and the isResetDialogShown flag, and their values decide whether the
 * wait-confirm sheet and the reset-process dialog are drawn. Each callback and handler is kept
 * across passes and rebuilt only when the checks on the inputs it captures report a change.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fasterxml.jackson.annotation.g0_2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

public abstract class EmailConfirmScreen {
    public static final void EmailConfirmContent(final Store store, final AuthRoute$EmailConfirm screen, final ResultData resultData, final RemoteConfig remoteConfig, final ErrorMapper errorMapper, final Config.ProductType productType, final AuthRouter2 router, final Function0 onResult, Composer composer, final int changed) {
        int dirty;
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        composerImpl.S(1674024475);
        // Each parameter's check writes one of two values into dirty only when changed has no bits
        // in that parameter's slot; with changed 0, h(store) false gives dirty 2 and h(store) true
        // gives 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(store) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(screen) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(resultData) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.f(remoteConfig) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(errorMapper) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.f(productType) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            // Which check runs depends on the 2097152 bit of changed: when it is clear f(router)
            // is used, when set h(router); the same bit returns in the later router-change tests.
            dirty |= ((changed & 2097152) == 0 ? composerImpl.f(router) : composerImpl.h(router)) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.h(onResult) ? 8388608 : 4194304;
        }
        // dirty & 4793491 equals 4793490 only when the value 1 is absent and all eight
        // second-option values 2, 16, 128, 1024, 8192, 65536, 524288 and 4194304 are present, as
        // with changed 0 and every check false; only then can x() send control to K() instead of
        // the body.
        if ((4793491 & dirty) == 4793490 && composerImpl.x()) {
            composerImpl.K();
        } else {
            // This Context is used only to build and key the exception handler.
            final Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.Q(-500251972);
            Object rememberedChannel = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            // Every remembered value follows this pattern: G() is compared with the sentinel
            // h_2.a, and on a match or a true key check a new object is built and given to a0();
            // otherwise the object from G() is reused.
            if (rememberedChannel == empty) {
                rememberedChannel = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composerImpl.a0(rememberedChannel);
            }
            // This one object is passed to the effect handler, the exception handler and the
            // scaffold, so all three work with the same channel.
            final kotlinx.coroutines.channels.f_2 noticeChannel = (kotlinx.coroutines.channels.f_2) rememberedChannel;
            composerImpl.p(false);
            Object rememberedScope = composerImpl.G();
            if (rememberedScope == empty) {
                // The scope from n_2.y is wrapped in v_2 before storage and read back through its
                // c field; only the wait-confirm hide callback uses it.
                ni.d_2 scope = androidx.compose.runtime.n_2.y(EmptyCoroutineContext.INSTANCE, composerImpl);
                androidx.compose.runtime.v_2 scopeHolder = new androidx.compose.runtime.v_2(scope);
                composerImpl.a0(scopeHolder);
                rememberedScope = scopeHolder;
            }
            ni.d_2 coroutineScope = ((androidx.compose.runtime.v_2) rememberedScope).c;
            composerImpl.Q(-500247157);
            Object rememberedWaitConfirm = composerImpl.G();
            if (rememberedWaitConfirm == empty) {
                // Starts as null, so the wait-confirm sheet is not drawn until this holder's value
                // becomes non-null.
                rememberedWaitConfirm = androidx.compose.runtime.n_2.K(null, s0_2.h);
                composerImpl.a0(rememberedWaitConfirm);
            }
            final y0_2 waitConfirmState = (y0_2) rememberedWaitConfirm;
            composerImpl.p(false);
            androidx.compose.material3.x_2 sheetState = androidx.compose.material3.n_2.f(composerImpl);
            Object[] inputs = new Object[0];
            composerImpl.Q(-500241865);
            Object rememberedInit = composerImpl.G();
            if (rememberedInit == empty) {
                rememberedInit = new app.ui2.SingletonProvider(18);
                composerImpl.a0(rememberedInit);
            }
            Function0 initialValue = (Function0) rememberedInit;
            composerImpl.p(false);
            // Unlike the other remembered values, this flag goes through a_2.c with an empty
            // inputs array and the SingletonProvider(18) initializer; its value is later read as a
            // Boolean to gate the reset dialog.
            y0_2 isResetDialogShown = (y0_2) androidx.compose.runtime.saveable.a_2.c(inputs, null, initialValue, composerImpl, 3072, 6);
            kotlinx.coroutines.channels.f_2 effects = store.effects;
            composerImpl.Q(-500238764);
            // The non-short-circuit | makes every h and f check run on each pass, and the handler
            // is rebuilt if any of them is true.
            boolean argsChanged = composerImpl.h(noticeChannel) | composerImpl.h(errorMapper) | composerImpl.f(isResetDialogShown) | composerImpl.h(resultData);
            int routerDirty = dirty & 3670016;
            // (dirty & 29360128) == 8388608 holds when onResult's check contributed 8388608 and
            // neither 4194304 nor 16777216 is set, that is, when h(onResult) was true.
            boolean effectHandlerChanged = (dirty & 29360128) == 8388608
                    | (argsChanged | (routerDirty == 1048576 || (dirty & 2097152) != 0 && composerImpl.h(router)) | composerImpl.h(screen));
            Object rememberedEffectHandler = composerImpl.G();
            Object effectHandler;
            if (!effectHandlerChanged && rememberedEffectHandler != empty) {
                effectHandler = rememberedEffectHandler;
            } else {
                effectHandler = new EmailConfirmEffectHandler(noticeChannel, errorMapper, resultData, router, screen, onResult, waitConfirmState, isResetDialogShown, null);
                composerImpl.a0(effectHandler);
            }
            Function2 onEffect = (Function2) effectHandler;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(effects, onEffect, composerImpl, 0);
            kotlinx.coroutines.channels.f_2 exceptions = store.exceptions;
            composerImpl.Q(-500197192);
            // The exception handler is keyed only on the channel and the Context, so changes to
            // errorMapper or router do not rebuild it.
            boolean exceptionHandlerChanged = composerImpl.h(noticeChannel) | composerImpl.h(context);
            Object rememberedExceptionHandler = composerImpl.G();
            if (exceptionHandlerChanged || rememberedExceptionHandler == empty) {
                rememberedExceptionHandler = new EmailConfirmExceptionHandler(context, noticeChannel, null);
                composerImpl.a0(rememberedExceptionHandler);
            }
            Function2 onException = (Function2) rememberedExceptionHandler;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(exceptions, onException, composerImpl, 0);
            kotlinx.coroutines.flow.h_2 states = store.states;
            composerImpl.Q(-500190806);
            boolean mapperChanged = composerImpl.h(errorMapper) | composerImpl.h(screen);
            Object rememberedMapper = composerImpl.G();
            if (mapperChanged || rememberedMapper == empty) {
                // p_2 with tag 3 captures errorMapper and screen and serves as the mapper from
                // store states; tag 4 further down builds the text-input callback from store and
                // screen instead.
                rememberedMapper = new games.my.mrgs.age.gate.internal.p_2(3, errorMapper, screen);
                composerImpl.a0(rememberedMapper);
            }
            Function1 stateMapper = (Function1) rememberedMapper;
            composerImpl.p(false);
            // The value from getValue() is cast without a check, so the mapper has to yield
            // EmailConfirmState instances; ContinuationState.INSTANCE is passed alongside the flow
            // and mapper.
            final EmailConfirmState emailConfirmState = (EmailConfirmState) ObservingExtensionsKt.observeFlowAsUiState(states, ContinuationState.INSTANCE, stateMapper, composerImpl, 48).getValue();
            boolean isCurrentUserAccountEmail = screen.isCurrentUserAccountEmail();
            ProcessType processType = screen.getProcessType();
            composerImpl.Q(-500168619);
            // Same router test as in the effect-handler keys: true when routerDirty is exactly
            // 1048576, or when dirty carries 2097152 and h(router) is true, since && binds tighter
            // than ||.
            boolean routerChanged = routerDirty == 1048576 || (dirty & 2097152) != 0 && composerImpl.h(router);
            Object rememberedBack = composerImpl.G();
            if (routerChanged || rememberedBack == empty) {
                // Names AuthRouter2's back method by name and descriptor back()V; it is cast to
                // cg.g_2 and then to Function0 for the scaffold's last callback.
                RouterCloseReference backReference = new RouterCloseReference(0, router, AuthRouter2.class, "back", "back()V", 0);
                composerImpl.a0(backReference);
                rememberedBack = backReference;
            }
            cg.g_2 onBack = (cg.g_2) rememberedBack;
            // From here the store-keyed callbacks use g0_2.n with a group key and store as their
            // change test, adding h(screen) where screen is also captured.
            boolean navigationChanged = g0_2.n(composerImpl, -500151632, store);
            Object rememberedNavigation = composerImpl.G();
            if (navigationChanged || rememberedNavigation == empty) {
                rememberedNavigation = new NavigationActionDispatcher(store, 2);
                composerImpl.a0(rememberedNavigation);
            }
            Function0 onNavigationAction = (Function0) rememberedNavigation;
            boolean inputChanged = g0_2.n(composerImpl, -500148155, store) | composerImpl.h(screen);
            Object rememberedInput = composerImpl.G();
            if (inputChanged || rememberedInput == empty) {
                rememberedInput = new games.my.mrgs.age.gate.internal.p_2(4, store, screen);
                composerImpl.a0(rememberedInput);
            }
            Function1 onTextChanged = (Function1) rememberedInput;
            boolean offersChanged = g0_2.n(composerImpl, -500155213, store);
            Object rememberedOffers = composerImpl.G();
            if (offersChanged || rememberedOffers == empty) {
                // Kind 0 of ConfirmActionDispatcher casts its argument to Boolean and sends
                // OffersChecked, which fits the scaffold's onOffersChecked slot.
                rememberedOffers = new ConfirmActionDispatcher(store, 0);
                composerImpl.a0(rememberedOffers);
            }
            Function1 onOffersChecked = (Function1) rememberedOffers;
            boolean screenActionChanged = g0_2.n(composerImpl, -500176821, store) | composerImpl.h(screen);
            Object rememberedScreenAction = composerImpl.G();
            if (screenActionChanged || rememberedScreenAction == empty) {
                // The three EmailConfirmActionDispatcher instances differ only in their tags 1, 2
                // and 0, and become onScreenAction, onProcessAction and onRouteAction.
                rememberedScreenAction = new EmailConfirmActionDispatcher(store, screen, 1);
                composerImpl.a0(rememberedScreenAction);
            }
            Function0 onScreenAction = (Function0) rememberedScreenAction;
            boolean processActionChanged = g0_2.n(composerImpl, -500163913, store) | composerImpl.h(screen);
            Object rememberedProcessAction = composerImpl.G();
            if (processActionChanged || rememberedProcessAction == empty) {
                rememberedProcessAction = new EmailConfirmActionDispatcher(store, screen, 2);
                composerImpl.a0(rememberedProcessAction);
            }
            Function0 onProcessAction = (Function0) rememberedProcessAction;
            boolean storeActionChanged = g0_2.n(composerImpl, -500167222, store);
            Object rememberedStoreAction = composerImpl.G();
            if (storeActionChanged || rememberedStoreAction == empty) {
                rememberedStoreAction = new NavigationActionDispatcher(store, 0);
                composerImpl.a0(rememberedStoreAction);
            }
            Function0 onStoreAction = (Function0) rememberedStoreAction;
            boolean routeActionChanged = g0_2.n(composerImpl, -500172660, store) | composerImpl.h(screen);
            Object rememberedRouteAction = composerImpl.G();
            if (routeActionChanged || rememberedRouteAction == empty) {
                rememberedRouteAction = new EmailConfirmActionDispatcher(store, screen, 0);
                composerImpl.a0(rememberedRouteAction);
            }
            Function0 onRouteAction = (Function0) rememberedRouteAction;
            composerImpl.p(false);
            // dirty & 465920 keeps only the values 1024, 2048, 4096 and 65536, 131072, 262144, the
            // ranges written by remoteConfig's and productType's checks.
            EmailConfirmScreenKt.EmailConfirmScaffold(emailConfirmState, noticeChannel, isCurrentUserAccountEmail, remoteConfig, processType, productType, onNavigationAction, onTextChanged, onOffersChecked, onScreenAction, onProcessAction, onStoreAction, onRouteAction, (Function0) onBack, composerImpl, dirty & 465920, 0);
            composerImpl.Q(-500144185);
            // The dialog is drawn only while the saved flag is true; the Q call before this if is
            // closed by the p(false) after it, so that pair runs on both branches.
            if (((Boolean) isResetDialogShown.getValue()).booleanValue()) {
                ProcessType resetProcessType = screen.getProcessType();
                composerImpl.Q(-500139144);
                boolean resetChanged = composerImpl.h(store);
                Object rememberedReset = composerImpl.G();
                if (resetChanged || rememberedReset == empty) {
                    rememberedReset = new NavigationActionDispatcher(store, 1);
                    composerImpl.a0(rememberedReset);
                }
                Function0 onResetConfirm = (Function0) rememberedReset;
                composerImpl.p(false);
                composerImpl.Q(-500135242);
                boolean dismissChanged = composerImpl.f(isResetDialogShown);
                Object rememberedDismiss = composerImpl.G();
                if (dismissChanged || rememberedDismiss == empty) {
                    // Captures the same flag holder with tag 3 and is rebuilt when
                    // f(isResetDialogShown) is true.
                    rememberedDismiss = new ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction(isResetDialogShown, 3);
                    composerImpl.a0(rememberedDismiss);
                }
                Function0 onResetDismiss = (Function0) rememberedDismiss;
                composerImpl.p(false);
                // (dirty >> 12) & 14 moves errorMapper's check bits down for the first argument;
                // dirty holding 16384 gives 4, and holding 8192 gives 2.
                app.util3.AppUtilsKt.resetProcessDialog(errorMapper, resetProcessType, onResetConfirm, onResetDismiss, composerImpl, (dirty >> 12) & 14);
            }
            composerImpl.p(false);
            WaitConfirmState waitConfirm = (WaitConfirmState) waitConfirmState.getValue();
            composerImpl.Q(-500131413);
            if (waitConfirm != null) {
                composerImpl.Q(-832118309);
                boolean callbackChanged = composerImpl.f(sheetState) | composerImpl.h(coroutineScope);
                Object rememberedCallback = composerImpl.G();
                if (callbackChanged || rememberedCallback == empty) {
                    // Captures the sheet state, the remembered scope and the waitConfirmState
                    // holder, and is rebuilt when the sheet-state or scope check reports a change.
                    rememberedCallback = new ShowCallback(sheetState, coroutineScope, waitConfirmState, 0);
                    composerImpl.a0(rememberedCallback);
                }
                Function0 onWaitConfirmHide = (Function0) rememberedCallback;
                composerImpl.p(false);
                ui.ButtonComposables.waitConfirmContent(waitConfirm, sheetState, onWaitConfirmHide, composerImpl, 0);
            }
            composerImpl.p(false);
            final Unit unit = Unit.INSTANCE;
            composerImpl.Q(-500120125);
            boolean effectKeysChanged = composerImpl.h(store) | composerImpl.h(screen);
            Object rememberedEffect = composerImpl.G();
            if (effectKeysChanged || rememberedEffect == empty) {
                // Captures store and screen and is given to n_2.f with Unit as its key, which
                // never differs between passes; only a store or screen change builds a new
                // function.
                rememberedEffect = new ProcessTypeDispatcher(store, screen, null);
                composerImpl.a0(rememberedEffect);
            }
            Function2 launchedEffect = (Function2) rememberedEffect;
            composerImpl.p(false);
            androidx.compose.runtime.n_2.f(composerImpl, unit, launchedEffect);
        }
        i1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            // Receives the original changed value, not dirty, with all eight parameters, and is
            // stored in the d field only when r() returned a scope.
            restartScope.d = new EmailConfirmContentRestart(store, screen, resultData, remoteConfig, errorMapper, productType, router, onResult, changed);
        }
    }
}
