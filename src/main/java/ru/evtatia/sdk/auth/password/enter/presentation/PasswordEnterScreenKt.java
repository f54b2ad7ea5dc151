/*
 * Connects a Store to the password-entry layout. It reads the store's states, effects and errors
 * flows, derives content arguments from the route and the Config, and calls PasswordEnterContent.
 * One channel built here is given to PasswordEnterEffectHandler, to ShowDefaultErrorLambda and to
 * the content as onEvent. A saveable isLoading holder goes to the effect handler and, while it
 * reads true, causes a ProcessDialog to be shown. Callbacks are rebuilt only when their input
 * checks return true, and a start effect that depends on store and route is handed to n_2.f last.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fasterxml.jackson.annotation.g0_2;

import dialogs.ProcessDialogs;

import games.my.mrgs.age.gate.internal.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.f_2;

import app.ui2.SingletonProvider;

import restart.ScreenRestartLambda;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.Account;
import ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction;
import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmActionDispatcher;
import ru.evtatia.sdk.auth.email.confirm.presentation.NavigationActionDispatcher;
import ru.evtatia.sdk.auth.login.impl.MappingLambda;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthRouter;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

public abstract class PasswordEnterScreenKt {
    public static final void PasswordEnterScreen(Store store, AuthRoute.PasswordEnter route, Config config, boolean enabled,
            ErrorMapper failureFormatter, AuthRouter router, Composer composer, int $changed) {
        l_2 it = (l_2) composer;
        it.S(-331196903);
        // Compose change flags: 3 bits per parameter
        int $dirty;
        // This uses the same 3-bit slot layout as PasswordEnterContent, over six parameters,
        // running from store at bits 1 to 3 to router at bits 16 to 18.
        if (($changed & 6) == 0) {
            $dirty = (it.h(store) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= it.h(route) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= it.h(config) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= it.g(enabled) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= it.h(failureFormatter) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            // Bit 262144 is the top bit of router's slot. While it is clear, f(router) chooses
            // between 131072 and 65536; when it is set, h(router) makes that choice.
            $dirty |= ((($changed & 262144) == 0 ? it.f(router) : it.h(router))) ? 131072 : 65536;
        }
        // Work runs unless bit 0 is clear, bit 3i+1 is set in all six slots (74898 = 2 + 16 + 128
        // + 1024 + 8192 + 65536) and x() returns true. When all three hold, the else branch calls
        // K().
        if (($dirty & 74899) != 74898 || !it.x()) {
            Context context = (Context) it.k(AndroidCompositionLocals_androidKt.b);
            it.Q(423385462);
            Object noticeChannelValue = it.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if (noticeChannelValue == empty) {
                // The channel is created only on the sentinel path and reused afterwards, so every
                // user below shares one object across passes.
                noticeChannelValue = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                it.a0(noticeChannelValue);
            }
            f_2 noticeChannel = (f_2) noticeChannelValue;
            it.p(false);
            Object[] saveableInputs = new Object[0];
            it.Q(423387889);
            Object stateFactoryValue = it.G();
            if (stateFactoryValue == empty) {
                stateFactoryValue = new SingletonProvider(29);
                it.a0(stateFactoryValue);
            }
            Function0 stateFactory = (Function0) stateFactoryValue;
            it.p(false);
            // This single isLoading holder is the one read for the dialog check, handed to
            // PasswordEnterEffectHandler and given to SetFlagAction as the dismiss action.
            y0_2 isLoading = (y0_2) androidx.compose.runtime.saveable.a_2.c(saveableInputs, null, stateFactory, it, 3072, 6);
            f_2 effects = store.effects;
            it.Q(423390339);
            // Using | rather than || evaluates every check on every pass, so later checks still
            // run when an earlier one returns true. The handler is rebuilt if any of them,
            // including the router and route checks, returns true.
            boolean invalid = it.h(noticeChannel) | it.h(failureFormatter) | it.f(isLoading) | it.h(context) | it.h(config);
            int routerFlags = 458752 & $dirty;
            // routerFlags holds router's whole slot (bits 16 to 18). The value 131072 alone counts
            // as a change; otherwise h(router) is consulted only when bit 262144 is set.
            boolean invalid2 = invalid | (routerFlags == 131072 || ($dirty & 262144) != 0 && it.h(router)) | it.h(route);
            Object effectHandlerValue = it.G();
            if (invalid2 || effectHandlerValue == empty) {
                effectHandlerValue = new PasswordEnterEffectHandler(noticeChannel, failureFormatter, context, config, router,
                        route, isLoading, null);
                it.a0(effectHandlerValue);
            }
            Function2 effectHandler = (Function2) effectHandlerValue;
            it.p(false);
            ObservingExtensionsKt.observe(effects, effectHandler, it, 0);
            f_2 errors = store.errors;
            it.Q(423411730);
            boolean errorHandlerInvalid = it.h(noticeChannel) | it.h(context);
            Object errorHandlerValue = it.G();
            if (errorHandlerInvalid || errorHandlerValue == empty) {
                errorHandlerValue = new ShowDefaultErrorLambda(context, noticeChannel, null);
                it.a0(errorHandlerValue);
            }
            Function2 errorHandler = (Function2) errorHandlerValue;
            it.p(false);
            ObservingExtensionsKt.observe(errors, errorHandler, it, 0);
            kotlinx.coroutines.flow.h_2 states = store.states;
            // initialState is built on each pass and passed, together with the once-cached
            // MappingLambda(12), to observeFlowAsUiState. getValue is read at once, so each run
            // works from that holder's current value.
            PasswordEnterState initialState = new PasswordEnterState(true, "", null);
            it.Q(423418721);
            Object stateMapperValue = it.G();
            if (stateMapperValue == empty) {
                stateMapperValue = new MappingLambda(12);
                it.a0(stateMapperValue);
            }
            Function1 stateMapper = (Function1) stateMapperValue;
            it.p(false);
            PasswordEnterState passwordEnterState = (PasswordEnterState) ObservingExtensionsKt.observeFlowAsUiState(states,
                    initialState, stateMapper, it, 384).getValue();
            RemoteConfig remoteConfig = config.getRemoteConfig();
            ProcessType processType = route.getProcessType();
            Config.ProductType productType = config.getProductType();
            Account account = route.getAccount();
            boolean showServices = config.getShowServices();
            it.Q(423429391);
            // This repeats the router test from invalid2 so that onBack is rebuilt on its own
            // whenever that test is true.
            boolean routerInvalid = routerFlags == 131072 || ($dirty & 262144) != 0 && it.h(router);
            Object backValue = it.G();
            if (routerInvalid || backValue == empty) {
                // The arguments name AuthRouter's back method, with descriptor back()V, and bind
                // it to this router.
                backValue = new CloseRouteReference(0, router, AuthRouter.class, "back", "back()V", 0);
                it.a0(backValue);
            }
            it.p(false);
            Function0 onBack = (Function0) backValue;
            it.Q(423432589);
            boolean storeChanged = it.h(store);
            Object forgotPasswordValue = it.G();
            if (storeChanged || forgotPasswordValue == empty) {
                forgotPasswordValue = new ConfirmActionDispatcher(store, 20);
                it.a0(forgotPasswordValue);
            }
            Function0 onForgotPassword = (Function0) forgotPasswordValue;
            // The boolean result of g0_2.n, given the composer, a key and store, decides together
            // with the sentinel whether NavigationActionDispatcher(store, 9) is rebuilt.
            boolean passwordChangedInvalid = g0_2.n(it, 423436290, store);
            Object passwordChangedValue = it.G();
            if (passwordChangedInvalid || passwordChangedValue == empty) {
                passwordChangedValue = new NavigationActionDispatcher(store, 9);
                it.a0(passwordChangedValue);
            }
            Function1 onPasswordChanged = (Function1) passwordChangedValue;
            // designOtpEvent captures route as well as store, so h(route) is added to its rebuild
            // test.
            boolean designOtpInvalid = g0_2.n(it, 423440700, store) | it.h(route);
            Object designOtpValue = it.G();
            if (designOtpInvalid || designOtpValue == empty) {
                designOtpValue = new p_2(6, store, route);
                it.a0(designOtpValue);
            }
            Function1 designOtpEvent = (Function1) designOtpValue;
            it.p(false);
            // $dirty & 7168 keeps enabled's slot (bits 10 to 12), which is also its slot in
            // PasswordEnterContent. $dirty << 12 & 234881024 moves failureFormatter from bits 13
            // to 15 up to bits 25 to 27, its slot there. Every other content slot and the whole
            // second word are 0, so PasswordEnterContent runs its own checks for those parameters.
            PasswordEnterContentKt.PasswordEnterContent(passwordEnterState, noticeChannel, remoteConfig, enabled,
                    processType, productType, account, showServices, failureFormatter, onBack, onForgotPassword,
                    onPasswordChanged, designOtpEvent, it, $dirty & 7168 | $dirty << 12 & 234881024, 0);
            it.Q(423450498);
            // The dialog callbacks are remembered inside this conditional, so they are looked up
            // or created only on passes where isLoading reads true.
            if ((Boolean) isLoading.getValue()) {
                ProcessType dialogProcessType = route.getProcessType();
                it.Q(423455539);
                boolean confirmInvalid = it.h(store);
                Object confirmValue = it.G();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new ConfirmActionDispatcher(store, 21);
                    it.a0(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                it.p(false);
                it.Q(423459472);
                boolean dismissInvalid = it.f(isLoading);
                Object dismissValue = it.G();
                if (dismissInvalid || dismissValue == empty) {
                    dismissValue = new SetFlagAction(isLoading, 21);
                    it.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                it.p(false);
                ProcessDialogs.ProcessDialog(failureFormatter, dialogProcessType, onConfirm, onDismiss, it,
                        $dirty >> 12 & 14);
            }
            // The start effect is rebuilt when the store or route check returns true, and it is
            // passed to n_2.f after the layout and the dialog.
            boolean startEffectInvalid = g0_2.n(it, 423462686, store) | it.h(route);
            Object startEffectValue = it.G();
            if (startEffectInvalid || startEffectValue == empty) {
                startEffectValue = new PasswordEnterStartEffect(store, route, null);
                it.a0(startEffectValue);
            }
            Function2 startEffect = (Function2) startEffectValue;
            it.p(false);
            androidx.compose.runtime.n_2.f(it, null, startEffect);
        } else {
            it.K();
        }
        i1_2 endRestartGroup = it.r();
        if (endRestartGroup != null) {
            // Like the content's hook, this one receives the caller's $changed rather than $dirty.
            endRestartGroup.d = new ScreenRestartLambda(store, route, config, enabled, failureFormatter, router, $changed, 2);
        }
    }
}
