/*
 * Composes the phone confirmation screen and wires it to a store. Each helper object (a channel, a
 * scope holder, a nullable wait-confirm holder, a saveable dialog flag and the callbacks) is built
 * only when the value read back from the composer is the h_2.a sentinel or its key checks report a
 * change, then stored through a0. The store's actions and notices go to PhoneConfirmActionHandler
 * and ErrorNoticeHandler, and store.state is mapped into the PhoneConfirmComposableState given to
 * PhoneConfirmKt.Screen. A reset dialog and a wait-confirm sheet follow, each shown conditionally,
 * then an effect with PhoneConfirmStartAction. Last, a restart lambda is set on the scope returned
 * by r().
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import android.content.Context;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.v_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fasterxml.jackson.annotation.g0_2;

import app.util3.AppUtilsKt;

import games.my.mrgs.age.gate.internal.SwitchLambda;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import refs.BoundMethodRef;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction;
import ru.evtatia.sdk.auth.email.confirm.presentation.BottomSheetContent;
import ru.evtatia.sdk.auth.email.confirm.presentation.NavigationActionDispatcher;
import ru.evtatia.sdk.auth.finishing.success.presentation.RestartGroupLambda;
import ru.evtatia.sdk.auth.router.AuthRoute$PhoneConfirm;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

import scopes.UiScope;

import sheets.ButtonComposables;

public abstract class PhoneConfirmScreenKt {
    /**
     * Passing null for store, route, resultData, productType or onComplete fails at once through
     * getClass. errorMapper and router are passed on unchecked. changed holds three bits per
     * parameter, starting at bit 1.
     */
    public static final void PhoneConfirmScreen(final Store store, final AuthRoute$PhoneConfirm route, final ResultData resultData, final Config.ProductType productType, final ErrorMapper errorMapper, final AuthRouter2 router, final Function0 onComplete, Composer composer, final int changed) {
        store.getClass();
        route.getClass();
        resultData.getClass();
        productType.getClass();
        onComplete.getClass();
        androidx.compose.runtime.l_2 startRestartGroup = (androidx.compose.runtime.l_2) composer;
        startRestartGroup.S(1061333051);
        int dirty;
        // For each parameter whose bits in changed are zero, the result of h or f picks the higher
        // or the lower bit of that slot. For example, if h(store) returns false, dirty starts as
        // changed | 2; if it returns true, changed | 4.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.h(store) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.h(route) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.h(resultData) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.f(productType) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.h(errorMapper) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            // For router, bit 262144 of changed decides whether h is used instead of f before
            // 131072 or 65536 is set.
            dirty |= ((changed & 262144) == 0 ? startRestartGroup.f(router) : startRestartGroup.h(router)) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= startRestartGroup.h(onComplete) ? 1048576 : 524288;
        }
        // Skip when no argument changed and the composer allows skipping.
        if ((dirty & 599187) == 599186 && startRestartGroup.x()) {
            startRestartGroup.K();
        } else {
            // The Context is one of the keys of the notice handler, so a different Context leads
            // to a new ErrorNoticeHandler.
            Context context = (Context) startRestartGroup.k(AndroidCompositionLocals_androidKt.b);
            startRestartGroup.Q(-1695118532);
            Object rememberedChannel = startRestartGroup.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if (rememberedChannel == empty) {
                // The value from k_2.a is stored here, then cast to f_2 and shared with the action
                // handler, the notice handler and Screen. It is also a key of both handlers.
                rememberedChannel = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                startRestartGroup.a0(rememberedChannel);
            }
            kotlinx.coroutines.channels.f_2 uiChannel = (kotlinx.coroutines.channels.f_2) rememberedChannel;
            startRestartGroup.p(false);
            Object rememberedScope = startRestartGroup.G();
            if (rememberedScope == empty) {
                // The scope is wrapped in a v_2 before being stored and read back through its c
                // field, so the stored slot holds the wrapper, not the scope.
                UiScope createdScope = androidx.compose.runtime.n_2.y(EmptyCoroutineContext.INSTANCE, startRestartGroup);
                v_2 scopeHolder = new v_2(createdScope);
                startRestartGroup.a0(scopeHolder);
                rememberedScope = scopeHolder;
            }
            UiScope coroutineScope = ((v_2) rememberedScope).c;
            startRestartGroup.Q(-1695113717);
            Object rememberedWaitState = startRestartGroup.G();
            if (rememberedWaitState == empty) {
                // The wait-confirm holder starts at null, and only a non-null value leads to the
                // sheet below. The same holder goes to the action handler and to
                // BottomSheetContent.
                rememberedWaitState = androidx.compose.runtime.n_2.K(null, s0_2.h);
                startRestartGroup.a0(rememberedWaitState);
            }
            y0_2 waitConfirmState = (y0_2) rememberedWaitState;
            startRestartGroup.p(false);
            x_2 sheetState = androidx.compose.material3.n_2.f(startRestartGroup);
            Object[] saveableInputs = new Object[0];
            startRestartGroup.Q(-1695108425);
            Object rememberedInit = startRestartGroup.G();
            if (rememberedInit == empty) {
                // Variant 0 of DefaultsProvider is the initial-value function given to a_2.c,
                // together with an empty input array.
                rememberedInit = new DefaultsProvider(0);
                startRestartGroup.a0(rememberedInit);
            }
            Function0 initDialogVisible = (Function0) rememberedInit;
            startRestartGroup.p(false);
            // The value of this holder is later cast to Boolean, and it decides whether the reset
            // dialog branch runs.
            y0_2 resetDialogVisible = (y0_2) androidx.compose.runtime.saveable.a_2.c(saveableInputs, null, initDialogVisible, startRestartGroup, 3072, 6);
            kotlinx.coroutines.channels.f_2 actions = store.actions;
            startRestartGroup.Q(-1695105784);
            // Non-short-circuit | makes every h and f check run on each pass, whatever the earlier
            // results.
            boolean actionKeysChanged = startRestartGroup.h(uiChannel) | startRestartGroup.h(errorMapper) | startRestartGroup.f(resetDialogVisible) | startRestartGroup.h(resultData) | startRestartGroup.h(route);
            int routerDirty = 0x70000 & dirty;
            // The handler is rebuilt in any of three cases: onComplete's slot in dirty equals
            // 1048576, any key check reported a change, or router's slot equals 131072 (or, with
            // bit 0x40000 set, h(router) returns true). routerDirty is kept for the back reference
            // below.
            boolean actionHandlerInvalid = (0x380000 & dirty) == 1048576 | (actionKeysChanged | (routerDirty == 131072 || (dirty & 0x40000) != 0 && startRestartGroup.h(router)));
            Object rememberedActionHandler = startRestartGroup.G();
            if (actionHandlerInvalid || rememberedActionHandler == empty) {
                rememberedActionHandler = new PhoneConfirmActionHandler(uiChannel, errorMapper, resultData, route, router, onComplete, waitConfirmState, resetDialogVisible, null);
                startRestartGroup.a0(rememberedActionHandler);
            }
            Function2 actionHandler = (Function2) rememberedActionHandler;
            startRestartGroup.p(false);
            ObservingExtensionsKt.observe(actions, actionHandler, startRestartGroup, 0);
            kotlinx.coroutines.channels.f_2 notices = store.notices;
            startRestartGroup.Q(-1695078472);
            boolean noticeKeysChanged = startRestartGroup.h(uiChannel) | startRestartGroup.h(context);
            Object rememberedNoticeHandler = startRestartGroup.G();
            if (noticeKeysChanged || rememberedNoticeHandler == empty) {
                rememberedNoticeHandler = new ErrorNoticeHandler(context, uiChannel, null);
                startRestartGroup.a0(rememberedNoticeHandler);
            }
            Function2 noticeHandler = (Function2) rememberedNoticeHandler;
            startRestartGroup.p(false);
            ObservingExtensionsKt.observe(notices, noticeHandler, startRestartGroup, 0);
            kotlinx.coroutines.flow.h_2 states = store.state;
            startRestartGroup.Q(-1695072005);
            boolean mapperKeysChanged = startRestartGroup.h(errorMapper) | startRestartGroup.h(route);
            Object rememberedMapper = startRestartGroup.G();
            if (mapperKeysChanged || rememberedMapper == empty) {
                // Variant 7 of SwitchLambda, keyed on errorMapper and route, is the function
                // handed to observeFlowAsUiState with store.state and UiStateDefaults.DEFAULT.
                rememberedMapper = new SwitchLambda(7, errorMapper, route);
                startRestartGroup.a0(rememberedMapper);
            }
            Function1 stateMapper = (Function1) rememberedMapper;
            startRestartGroup.p(false);
            // getValue is read on this pass, so the state used below is the current one each time
            // the function runs.
            PhoneConfirmComposableState uiState = (PhoneConfirmComposableState) ObservingExtensionsKt.observeFlowAsUiState(states, UiStateDefaults.DEFAULT, stateMapper, startRestartGroup, 48).getValue();
            ProcessType processType = route.getProcessType();
            startRestartGroup.Q(-1695035851);
            // Repeats the router part of the action handler test, reusing routerDirty.
            boolean routerChanged = routerDirty == 131072 || (dirty & 0x40000) != 0 && startRestartGroup.h(router);
            Object rememberedBack = startRestartGroup.G();
            if (routerChanged || rememberedBack == empty) {
                // Binds AuthRouter2.back() to the given router. It is stored as a BoundMethodRef
                // and passed to Screen as the back callback.
                RouterCallReference routerCallReference = new RouterCallReference(0, router, AuthRouter2.class, "back", "back()V", 0);
                startRestartGroup.a0(routerCallReference);
                rememberedBack = routerCallReference;
            }
            BoundMethodRef backReference = (BoundMethodRef) rememberedBack;
            startRestartGroup.p(false);
            Function0 onBack = (Function0) backReference;
            startRestartGroup.Q(-1695059893);
            boolean backInputKeysChanged = startRestartGroup.h(store) | startRestartGroup.h(route);
            Object rememberedBackInput = startRestartGroup.G();
            if (backInputKeysChanged || rememberedBackInput == empty) {
                // Variant 0 sends BackInput and variant 1 below sends ChangePhoneInput, both built
                // from the route's process type and id at call time.
                rememberedBackInput = new PhoneConfirmDispatcher(store, route, 0);
                startRestartGroup.a0(rememberedBackInput);
            }
            Function0 phoneConfirmDispatcher = (Function0) rememberedBackInput;
            boolean switchKeysChanged = g0_2.n(startRestartGroup, -1695055313, store) | startRestartGroup.h(route);
            Object rememberedSwitch = startRestartGroup.G();
            if (switchKeysChanged || rememberedSwitch == empty) {
                // Variant 8 of SwitchLambda is keyed on store and route and reaches Screen as its
                // Function1 argument.
                rememberedSwitch = new SwitchLambda(8, store, route);
                startRestartGroup.a0(rememberedSwitch);
            }
            Function1 switchAction = (Function1) rememberedSwitch;
            boolean navigationKeysChanged = g0_2.n(startRestartGroup, -1695038838, store);
            Object rememberedNavigation = startRestartGroup.G();
            if (navigationKeysChanged || rememberedNavigation == empty) {
                // NavigationActionDispatcher variant 23 is keyed on store alone. Variant 24 of the
                // same class serves as the reset callback of the dialog below.
                rememberedNavigation = new NavigationActionDispatcher(store, 23);
                startRestartGroup.a0(rememberedNavigation);
            }
            Function0 navigationActionDispatcher = (Function0) rememberedNavigation;
            boolean changePhoneKeysChanged = g0_2.n(startRestartGroup, -1695043092, store) | startRestartGroup.h(route);
            Object rememberedChangePhone = startRestartGroup.G();
            if (changePhoneKeysChanged || rememberedChangePhone == empty) {
                rememberedChangePhone = new PhoneConfirmDispatcher(store, route, 1);
                startRestartGroup.a0(rememberedChangePhone);
            }
            Function0 phoneConfirmDispatcher2 = (Function0) rememberedChangePhone;
            startRestartGroup.p(false);
            // Only productType's slot of dirty, 0x1c00 (1024 + 2048 + 4096), is passed on to
            // Screen.
            PhoneConfirmKt.Screen(uiState, uiChannel, processType, productType, onBack, phoneConfirmDispatcher, switchAction, navigationActionDispatcher, phoneConfirmDispatcher2, startRestartGroup, dirty & 0x1c00);
            startRestartGroup.Q(-1695034393);
            // The dialog part runs only while the saveable flag is true. Its dismiss callback is
            // SetFlagAction variant 23 on that same holder.
            if ((Boolean) resetDialogVisible.getValue()) {
                ProcessType processType2 = route.getProcessType();
                startRestartGroup.Q(-1695029352);
                boolean resetKeysChanged = startRestartGroup.h(store);
                Object rememberedReset = startRestartGroup.G();
                if (resetKeysChanged || rememberedReset == empty) {
                    rememberedReset = new NavigationActionDispatcher(store, 24);
                    startRestartGroup.a0(rememberedReset);
                }
                Function0 onReset = (Function0) rememberedReset;
                startRestartGroup.p(false);
                startRestartGroup.Q(-1695025450);
                boolean dismissKeysChanged = startRestartGroup.f(resetDialogVisible);
                Object rememberedDismiss = startRestartGroup.G();
                if (dismissKeysChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new SetFlagAction(resetDialogVisible, 23);
                    startRestartGroup.a0(rememberedDismiss);
                }
                Function0 onDismissDialog = (Function0) rememberedDismiss;
                startRestartGroup.p(false);
                // dirty >> 12 & 0xe moves errorMapper's slot, bits 13 to 15, down to bits 1 to 3,
                // the slot of the dialog's first argument, errorMapper.
                AppUtilsKt.resetProcessDialog(errorMapper, processType2, onReset, onDismissDialog, startRestartGroup, dirty >> 12 & 0xe);
            }
            startRestartGroup.p(false);
            WaitConfirmState waitConfirm = (WaitConfirmState) waitConfirmState.getValue();
            startRestartGroup.Q(-1695021621);
            // The sheet is shown only while the wait holder is non-null. Its dismiss callback is
            // BottomSheetContent variant 8, built from the sheet state, the scope and that holder.
            if (waitConfirm != null) {
                startRestartGroup.Q(1275031035);
                boolean sheetKeysChanged = startRestartGroup.f(sheetState) | startRestartGroup.h(coroutineScope);
                Object rememberedSheetDismiss = startRestartGroup.G();
                if (sheetKeysChanged || rememberedSheetDismiss == empty) {
                    rememberedSheetDismiss = new BottomSheetContent(sheetState, coroutineScope, waitConfirmState, 8);
                    startRestartGroup.a0(rememberedSheetDismiss);
                }
                Function0 onSheetDismiss = (Function0) rememberedSheetDismiss;
                startRestartGroup.p(false);
                ButtonComposables.WaitConfirmSheet(waitConfirm, sheetState, onSheetDismiss, startRestartGroup, 0);
            }
            startRestartGroup.p(false);
            // The effect key is the constant Unit.INSTANCE, so it is the same on every pass. Store
            // and route key only the PhoneConfirmStartAction object.
            Unit effectKey = Unit.INSTANCE;
            startRestartGroup.Q(-1695010333);
            boolean startKeysChanged = startRestartGroup.h(store) | startRestartGroup.h(route);
            Object rememberedStart = startRestartGroup.G();
            if (startKeysChanged || rememberedStart == empty) {
                rememberedStart = new PhoneConfirmStartAction(store, route, null);
                startRestartGroup.a0(rememberedStart);
            }
            Function2 startAction = (Function2) rememberedStart;
            startRestartGroup.p(false);
            androidx.compose.runtime.n_2.f(startRestartGroup, effectKey, startAction);
        }
        // Re-run this composable with the same arguments on recomposition.
        i1_2 scope = startRestartGroup.r();
        if (scope != null) {
            // The restart lambda gets the caller's changed value, not dirty, together with all
            // seven arguments, as variant 5 of RestartGroupLambda.
            scope.d = new RestartGroupLambda(store, route, resultData, productType, errorMapper, router, onComplete, changed, 5);
        }
    }
}
