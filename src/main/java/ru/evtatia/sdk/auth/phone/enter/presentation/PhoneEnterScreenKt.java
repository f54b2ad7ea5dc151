/*
 * Builds the phone-entry screen. It keeps a notice channel, a coroutine scope and holders that
 * control a country picker, a process-type dialog and two bottom sheets, and wires store effects
 * and exceptions to handlers that receive those holders. The store's state flow is mapped to an
 * EnterPhoneState and passed with callbacks to PhoneEnterScaffold. Each overlay is drawn only
 * while its holder is true or non-null. A prefill action is registered last, and a
 * ScreenContentRenderer built from the same arguments is stored on the restart scope.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import android.content.Context;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.v_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import callbacks.SheetActionLambda;

import checks.Checks;

import com.fasterxml.jackson.annotation.g0_2;
import com.ironsource.rh;

import composables.ButtonComposables;

import coroutines.UiScope;

import countrypicker.CountryPickerKt;

import dialogs.ProcessTypeDialogKt;

import games.my.mrgs.age.gate.internal.p_2;

import groups.ComposerGroups;

import lambdas.BiLambda;

import lazy.LazyHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import reflection.FunctionRef;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.PhoneIdentifier;
import ru.evtatia.sdk.auth.PrefilledData;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.auxToken.impl.CountryCodeSearchState;
import ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction;
import ru.evtatia.sdk.auth.email.confirm.presentation.BottomSheetContent;
import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmActionDispatcher;
import ru.evtatia.sdk.auth.email.confirm.presentation.NavigationActionDispatcher;
import ru.evtatia.sdk.auth.email.confirm.presentation.ScreenContentRenderer;
import games.my.mrgs.age.gate.internal.SwitchLambda;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.AcceptTermsBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData;
import ru.evtatia.sdk.auth.phone.confirm.presentation.DefaultsProvider;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthRouter;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

public abstract class PhoneEnterScreenKt {
    /**
     * changed carries per-argument bit fields from the caller. Only store, authRoute, config,
     * resultData and function0 are null-checked by getClass(), which throws NullPointerException
     * on null.
     */
    public static final void PhoneEnterScreen(Store store, AuthRoute.PhoneEnter authRoute, Config config,
            OauthResult.OauthLinkStatus oauthLinkStatus, ErrorMapper errorMapper, ResultData resultData,
            AuthRouter authRouter, Function0 function0, Composer composer, int changed) {
        // This policy is shared by every mutable holder created below: the picker flag, the two
        // sheet data holders and the selected country code.
        s0_2 policy = s0_2.h;
        store.getClass();
        authRoute.getClass();
        config.getClass();
        resultData.getClass();
        function0.getClass();
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        composerImpl.S(-1663913755);
        int dirty;
        // Each argument owns a bit field. When the caller left that field zero, h() or f() on the
        // argument picks one of two bits. For example, store adds 4 when h(store) is true and 2
        // otherwise, so dirty becomes changed|4 or changed|2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(store) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(authRoute) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(config) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(oauthLinkStatus) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(errorMapper) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(resultData) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // For authRouter, bit 0x200000 of changed chooses h() instead of f(). The result sets
            // 1048576 or 524288.
            dirty |= ((changed & 0x200000) == 0 ? composerImpl.f(authRouter) : composerImpl.h(authRouter)) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(function0) ? 8388608 : 4194304;
        }
        // 4793490 is 0x492492, the lower bit of every argument field, and the mask adds bit 0. The
        // body is bypassed only when bit 0 is clear, each lower field bit is set and x() returns
        // true. Any argument that set its higher bit forces the full body to run.
        if ((0x492493 & dirty) == 4793490 && composerImpl.x()) {
            composerImpl.K();
        } else {
            // The Context read here feeds the effect handler, the exception handler and the
            // support callback, and it is part of their rebuild checks.
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.Q(855508492);
            // Each cached object below follows one pattern. The value from G() is reused unless it
            // equals the marker h_2.a or a listed key check reports true; otherwise a new object
            // is built and passed to a0(). The Q()/p(false) calls bracket each such block.
            Object next1 = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if (next1 == empty) {
                // The notice channel is created only when G() yields the marker. Every later pass
                // reuses the same channel, which is shared by the scaffold, both handlers and the
                // support sheet.
                next1 = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composerImpl.a0(next1);
            }
            kotlinx.coroutines.channels.f_2 noticeChannel = (kotlinx.coroutines.channels.f_2) next1;
            composerImpl.p(false);
            Object next2 = composerImpl.G();
            if (next2 == empty) {
                // The scope is wrapped in a v_2 holder before caching, so later passes unwrap the
                // same scope through field c.
                UiScope createdScope = androidx.compose.runtime.n_2.y(EmptyCoroutineContext.c, composerImpl);
                v_2 scopeHolder = new v_2(createdScope);
                composerImpl.a0(scopeHolder);
                next2 = scopeHolder;
            }
            UiScope coroutineScope = ((v_2) next2).c;
            PrefilledData prefilledData = config.getPrefilledData();
            // phoneNumber holds the prefilled phone's country code. It is null when config has no
            // prefilled data or no phone.
            PhoneIdentifier phone = prefilledData != null ? prefilledData.getPhone() : null;
            String phoneNumber = phone != null ? phone.getCountryCode() : null;
            composerImpl.Q(855515990);
            // The phone factory is rebuilt when authRoute or the prefilled phone changes, and
            // lazyPhone wraps whichever factory is current for the prefill action.
            boolean phoneChanged = composerImpl.h(authRoute) | composerImpl.f(phone);
            Object next3 = composerImpl.G();
            if (phoneChanged || next3 == empty) {
                next3 = new BiLambda(14, authRoute, phone);
                composerImpl.a0(next3);
            }
            Function0 phoneFactory = (Function0) next3;
            composerImpl.p(false);
            LazyHolder lazyPhone = kotlin.a_2.b(phoneFactory);
            Object[] inputs = new Object[0];
            composerImpl.Q(855519751);
            Object next4 = composerImpl.G();
            if (next4 == empty) {
                next4 = new DefaultsProvider(1);
                composerImpl.a0(next4);
            }
            Function0 initialValue = (Function0) next4;
            composerImpl.p(false);
            // dialogVisible comes from the saveable helper with no inputs and a DefaultsProvider
            // as the initial-value factory. Only its Boolean value is read below.
            y0_2 dialogVisible = (y0_2) androidx.compose.runtime.saveable.a_2.c(inputs, null, initialValue, composerImpl, 3072, 6);

            composerImpl.Q(855521904);
            Object next5 = composerImpl.G();
            if (next5 == empty) {
                next5 = androidx.compose.runtime.n_2.K(Boolean.FALSE, policy);
                composerImpl.a0(next5);
            }
            y0_2 pickerVisible = (y0_2) next5;
            Object next6 = ComposerGroups.nextGroupValue(855525819, composerImpl, false);
            if (next6 == empty) {
                next6 = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(next6);
            }
            y0_2 supportSheetData = (y0_2) next6;
            Object next7 = ComposerGroups.nextGroupValue(855529755, composerImpl, false);
            if (next7 == empty) {
                next7 = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(next7);
            }
            y0_2 waitConfirmData = (y0_2) next7;
            Object next8 = ComposerGroups.nextGroupValue(855532818, composerImpl, false);
            if (next8 == empty) {
                // The selection starts as the route's first country calling code, or null when the
                // route's list is empty. In that case, showing the picker reaches the null check
                // further down.
                next8 = androidx.compose.runtime.n_2.K(CollectionsKt.firstOrNull(authRoute.getCountryCallingCodes()), policy);
                composerImpl.a0(next8);
            }
            y0_2 selectedCountryCode = (y0_2) next8;
            composerImpl.p(false);
            // Three separate sheet states are created so that the picker, the support sheet and
            // the wait-confirm sheet each keep their own state.
            x_2 pickerSheetState = androidx.compose.material3.n_2.f(composerImpl);
            x_2 supportSheetState = androidx.compose.material3.n_2.f(composerImpl);
            x_2 waitConfirmSheetState = androidx.compose.material3.n_2.f(composerImpl);
            androidx.fragment.app.y0_2 contract = new androidx.fragment.app.y0_2(3);
            composerImpl.Q(855545883);
            boolean storeOrRouteChanged = composerImpl.h(store) | composerImpl.h(authRoute);
            int routerBits = dirty & 0x380000;
            // The router counts as changed when its dirty field equals 1048576, or when bit
            // 0x200000 is set and h(authRouter) is true. The same test is repeated for the effect
            // handler and the back reference.
            boolean launcherChanged = storeOrRouteChanged | (routerBits == 1048576 || (dirty & 0x200000) != 0 && composerImpl.h(authRouter));
            Object next9 = composerImpl.G();
            if (launcherChanged || next9 == empty) {
                next9 = new rh(store, authRoute, authRouter, 14);
                composerImpl.a0(next9);
            }
            Function1 onActivityResult = (Function1) next9;
            composerImpl.p(false);
            // The launcher built from the contract and result callback is handed to the effect
            // handler, so a new launcher also forces a new handler.
            androidx.activity.compose.i launcher = androidx.activity.compose.c_2.c(contract, onActivityResult, composerImpl);
            // A new logger object is made on every pass. Whether the effect handler is rebuilt
            // depends on f() applied to it.
            PhoneEnterAnalyticsLogger phoneEnterAnalyticsLogger = new PhoneEnterAnalyticsLogger(store, authRoute);
            kotlinx.coroutines.channels.f_2 effects = store.effects;
            composerImpl.Q(855623787);
            // (dirty & 0x1c00000) == 8388608 tests function0's field for its higher bit. Any of
            // the other checks, including context and config, also rebuilds the handler, which
            // captures all four holders so effects can open the picker, dialog or wait-confirm
            // sheet.
            boolean effectHandlerChanged = (dirty & 0x1c00000) == 8388608 | (composerImpl.f(dialogVisible) | composerImpl.h(noticeChannel)
                    | composerImpl.h(errorMapper) | composerImpl.h(resultData)
                    | (routerBits == 1048576 || (dirty & 0x200000) != 0 && composerImpl.h(authRouter)) | composerImpl.h(authRoute)
                    | composerImpl.f(phoneEnterAnalyticsLogger) | composerImpl.h(launcher) | composerImpl.h(context)
                    | composerImpl.h(config));
            Object next10 = composerImpl.G();
            if (effectHandlerChanged || next10 == empty) {
                next10 = new PhoneEnterEffectHandler(noticeChannel, errorMapper, authRouter, function0, pickerVisible,
                        selectedCountryCode, dialogVisible, waitConfirmData, resultData, authRoute, phoneEnterAnalyticsLogger,
                        launcher, context, config, null);
                composerImpl.a0(next10);
            }
            Function2 effectHandler = (Function2) next10;
            composerImpl.p(false);
            // Store effects are observed with the current handler; exceptions are observed
            // separately below with a handler that captures only context and the notice channel.
            ObservingExtensionsKt.observe(effects, effectHandler, composerImpl, 0);

            kotlinx.coroutines.channels.f_2 exceptions = store.exceptions;
            composerImpl.Q(855671528);
            boolean exceptionHandlerChanged = composerImpl.h(noticeChannel) | composerImpl.h(context);
            Object next11 = composerImpl.G();
            if (exceptionHandlerChanged || next11 == empty) {
                next11 = new PhoneEnterExceptionHandler(context, noticeChannel, null);
                composerImpl.a0(next11);
            }
            Function2 exceptionHandler = (Function2) next11;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(exceptions, exceptionHandler, composerImpl, 0);

            kotlinx.coroutines.flow.h_2 states = store.states;
            composerImpl.Q(855677719);
            Object next12 = composerImpl.G();
            if (next12 == empty) {
                next12 = new SwitchLambda(18);
                composerImpl.a0(next12);
            }
            Function1 stateMapper = (Function1) next12;
            composerImpl.p(false);
            // The state flow is observed with PhoneEnterLoadingState as the initial value. The
            // SwitchLambda mapper is created once and never rebuilt.
            EnterPhoneState value = (EnterPhoneState) ObservingExtensionsKt.observeFlowAsUiState(states, PhoneEnterLoadingState.INSTANCE, stateMapper, composerImpl, 432).getValue();
            // countPhone is true only when the route offers at least one country calling code.
            boolean countPhone = !authRoute.getCountryCallingCodes().isEmpty();
            ProcessType processType = authRoute.getProcessType();
            composerImpl.Q(855686501);
            boolean routerChanged = routerBits == 1048576 || (dirty & 0x200000) != 0 && composerImpl.h(authRouter);
            Object next13 = composerImpl.G();
            if (routerChanged || next13 == empty) {
                // The back action is a function reference to authRouter.back(), rebuilt only when
                // the router check reports a change.
                next13 = new RouterBackReference(0, authRouter, AuthRouter.class, "back", "back()V", 0);
                composerImpl.a0(next13);
            }
            FunctionRef backReference = (FunctionRef) next13;
            composerImpl.p(false);
            Function0 onBack = (Function0) backReference;
            composerImpl.Q(855688157);
            boolean storeChanged = composerImpl.h(store);
            Object next14 = composerImpl.G();
            if (storeChanged || next14 == empty) {
                next14 = new NavigationActionDispatcher(store, 26);
                composerImpl.a0(next14);
            }
            Function0 onNavigate = (Function0) next14;
            boolean countryActionChanged = g0_2.n(composerImpl, 855691755, store) | composerImpl.h(authRoute);
            Object next15 = composerImpl.G();
            if (countryActionChanged || next15 == empty) {
                next15 = new p_2(10, store, authRoute);
                composerImpl.a0(next15);
            }
            Function1 onCountryAction = (Function1) next15;
            composerImpl.p(false);
            composerImpl.Q(855702850);
            boolean contextChanged = composerImpl.h(context);
            Object next16 = composerImpl.G();
            if (contextChanged || next16 == empty) {
                // The support callback captures supportSheetData, so it can fill the holder that
                // controls whether the support sheet at the bottom is drawn.
                next16 = new BiLambda(15, context, supportSheetData);
                composerImpl.a0(next16);
            }
            Function0 onSupport = (Function0) next16;
            boolean confirmChanged = g0_2.n(composerImpl, 855710246, store);
            Object next18 = composerImpl.G();
            if (confirmChanged || next18 == empty) {
                next18 = new ConfirmActionDispatcher(store, 12);
                composerImpl.a0(next18);
            }
            Function1 onConfirm = (Function1) next18;
            composerImpl.p(false);
            // dirty & 896 keeps config's field in place, since config is the third argument in
            // both calls. (dirty << 3) & 57344 moves oauthLinkStatus's field from bits 10–12 to
            // 13–15, matching its shift from fourth to fifth argument.
            PhoneEnterScreenKt2.PhoneEnterScaffold(value, noticeChannel, config, processType, oauthLinkStatus, countPhone, onBack, onNavigate, onCountryAction, onSupport, onConfirm, composerImpl, (dirty << 3) & 57344 | (dirty & 896), 0);
            composerImpl.Q(855714237);
            // The picker is drawn only while pickerVisible is true. It is built from a fresh
            // CountryCodeSearchState over the route's full list.
            if (((Boolean) pickerVisible.getValue()).booleanValue()) {
                CountryCodeSearchState countryCodeSearchState = new CountryCodeSearchState(authRoute.getCountryCallingCodes());
                List<CountryCallingCode> countryCallingCodes = authRoute.getCountryCallingCodes();
                CountryCallingCode countryCallingCode = (CountryCallingCode) selectedCountryCode.getValue();
                // A null selection, possible when the route's list was empty, calls Checks.fail.
                // If fail returns, the return skips everything below, including setting
                // restartScope.d.
                if (countryCallingCode == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
                composerImpl.Q(855723593);
                // The select and dismiss callbacks both capture the picker sheet state, the scope,
                // the store and pickerVisible, and both are rebuilt on the same three checks.
                boolean selectChanged = composerImpl.f(pickerSheetState) | composerImpl.h(coroutineScope) | composerImpl.h(store);
                Object next19 = composerImpl.G();
                if (selectChanged || next19 == empty) {
                    next19 = new SheetActionLambda(pickerSheetState, coroutineScope, store, pickerVisible, 16);
                    composerImpl.a0(next19);
                }
                Function1 onSelect = (Function1) next19;
                composerImpl.p(false);
                composerImpl.Q(855734061);
                boolean dismissChanged = composerImpl.f(pickerSheetState) | composerImpl.h(coroutineScope) | composerImpl.h(store);
                Object next20 = composerImpl.G();
                if (dismissChanged || next20 == empty) {
                    next20 = new androidx.work.impl.utils.n_2(pickerSheetState, coroutineScope, store, pickerVisible, 3);
                    composerImpl.a0(next20);
                }
                Function0 onDismiss = (Function0) next20;
                composerImpl.p(false);
                CountryPickerKt.CountryCodePicker(countryCodeSearchState, countryCallingCodes, countryCallingCode, onSelect, pickerSheetState, onDismiss, composerImpl, 0);
            }
            composerImpl.p(false);
            EmailTechnicalSupportBottomSheetData supportData = (EmailTechnicalSupportBottomSheetData) supportSheetData.getValue();
            composerImpl.Q(855743279);
            // The support sheet exists only while supportSheetData holds non-null data. Its
            // dismiss callback captures the same holder along with its sheet state and scope.
            if (supportData != null) {
                composerImpl.Q(-228736939);
                boolean supportDismissChanged = composerImpl.f(supportSheetState) | composerImpl.h(coroutineScope);
                Object next21 = composerImpl.G();
                if (supportDismissChanged || next21 == empty) {
                    next21 = new BottomSheetContent(supportSheetState, coroutineScope, supportSheetData, 9);
                    composerImpl.a0(next21);
                }
                Function0 onSupportDismiss = (Function0) next21;
                composerImpl.p(false);
                AcceptTermsBottomSheetKt.AcceptTermsBottomSheet(supportData, supportSheetState, noticeChannel, onSupportDismiss, composerImpl, 0);
                Unit unit = Unit.a;
            }
            composerImpl.p(false);
            composerImpl.Q(855755765);
            // The dialog shows while dialogVisible is true. Its dismiss action is a SetFlagAction
            // on dialogVisible, and its main action is a store dispatcher.
            if (((Boolean) dialogVisible.getValue()).booleanValue()) {
                ProcessType processType2 = authRoute.getProcessType();
                composerImpl.Q(855760806);
                boolean dialogActionChanged = composerImpl.h(store);
                Object next22 = composerImpl.G();
                if (dialogActionChanged || next22 == empty) {
                    next22 = new NavigationActionDispatcher(store, 25);
                    composerImpl.a0(next22);
                }
                Function0 onDialogAction = (Function0) next22;
                composerImpl.p(false);
                composerImpl.Q(855764646);
                boolean dialogFlagChanged = composerImpl.f(dialogVisible);
                Object next23 = composerImpl.G();
                if (dialogFlagChanged || next23 == empty) {
                    next23 = new SetFlagAction(dialogVisible, 26);
                    composerImpl.a0(next23);
                }
                Function0 onDialogDismiss = (Function0) next23;
                composerImpl.p(false);
                // (dirty >> 12) & 14 moves errorMapper's field from bits 13–14 down to bits 1–2,
                // where ProcessTypeDialog takes errorMapper as its first argument.
                ProcessTypeDialogKt.ProcessTypeDialog(errorMapper, processType2, onDialogAction, onDialogDismiss, composerImpl, (dirty >> 12) & 14);
            }
            composerImpl.p(false);
            WaitConfirmState waitConfirmState = (WaitConfirmState) waitConfirmData.getValue();
            composerImpl.Q(855768475);
            // The wait-confirm sheet is drawn only while waitConfirmData is non-null. Its dismiss
            // callback captures that holder, its own sheet state and the scope.
            if (waitConfirmState != null) {
                composerImpl.Q(-228713013);
                boolean waitDismissChanged = composerImpl.f(waitConfirmSheetState) | composerImpl.h(coroutineScope);
                Object next24 = composerImpl.G();
                if (waitDismissChanged || next24 == empty) {
                    next24 = new BottomSheetContent(waitConfirmSheetState, coroutineScope, waitConfirmData, 10);
                    composerImpl.a0(next24);
                }
                Function0 onWaitDismiss = (Function0) next24;
                composerImpl.p(false);
                ButtonComposables.WaitConfirmSheet(waitConfirmState, waitConfirmSheetState, onWaitDismiss, composerImpl, 0);
                Unit unit2 = Unit.a;
            }
            composerImpl.p(false);
            Unit effectKey = Unit.a;
            composerImpl.Q(855780237);
            // The prefill action is rebuilt when the route, phoneNumber, store, lazyPhone or
            // resultData change. The key passed to n_2.f is the constant Unit.a.
            boolean prefillChanged = composerImpl.h(authRoute) | composerImpl.f(phoneNumber) | composerImpl.h(store)
                    | composerImpl.h(lazyPhone) | composerImpl.h(resultData);
            Object next26 = composerImpl.G();
            if (prefillChanged || next26 == empty) {
                PrefillCountryCodeAction prefillCountryCodeAction = new PrefillCountryCodeAction(authRoute, store, resultData, phoneNumber, lazyPhone, null);
                composerImpl.a0(prefillCountryCodeAction);
                next26 = prefillCountryCodeAction;
            }
            Function2 prefillEffect = (Function2) next26;
            composerImpl.p(false);
            androidx.compose.runtime.n_2.f(composerImpl, effectKey, prefillEffect);
        }
        // Registers the lambda used to recompose this screen
        i1_2 restartScope = composerImpl.r();
        // r() may return null; in that case nothing is stored.
        if (restartScope != null) {
            // The renderer receives the caller's original changed value rather than dirty,
            // together with every argument of this call.
            restartScope.d = new ScreenContentRenderer(store, authRoute, config, oauthLinkStatus, errorMapper, resultData, authRouter, function0, changed);
        }
    }
}
