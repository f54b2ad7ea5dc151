/*
 * Composes the password-create screen around a Store. It builds a channel and a saved Boolean
 * flag, wires effect and error observers that share the channel, and maps store.state into a
 * PasswordCreateContent2. It passes that content, with route data and store-bound callbacks, to
 * PasswordCreateScreenKt2.PasswordCreateScreen. While the flag is true it also shows
 * AppUtilsKt.PasswordManagerDialog, and it gives a PasswordCreateInitializer for the store and
 * route to n_2.f. Each built object is reused from G() unless G() returns h_2.a or an input check
 * reports a change.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fasterxml.jackson.annotation.g0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.f_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordCreate;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmActionDispatcher;
import ru.evtatia.sdk.auth.email.confirm.presentation.NavigationActionDispatcher;
import ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction;
import ru.evtatia.sdk.auth.login.impl.AnimationSpec;
import ru.evtatia.sdk.auth.finishing.success.presentation.PasswordCreateScreenUpdate;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;
import ru.evtatia.sdk.march.Store;
import app.ui2.SingletonProvider;
import app.util3.AppUtilsKt;

public abstract class PasswordCreateScreenKt {
    public static final void PasswordCreateScreen(Store store, AuthRoute$PasswordCreate route, ResultData resultData,
            RemoteConfig config, Config.ProductType product, ErrorMapper errorMapper, AuthRouter2 authRouter,
            Composer composer, int i) {
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        composerImpl.S(-653115971);
        // Collect which arguments changed since the last composition
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.h(store) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.h(route) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.h(resultData) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.f(config) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composerImpl.f(product) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composerImpl.h(errorMapper) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            // For authRouter, bit 0x200000 of i picks the check: f when clear, h when set. Either
            // way, 1048576 records a change and 524288 no change.
            dirty |= ((i & 0x200000) == 0 ? composerImpl.f(authRouter) : composerImpl.h(authRouter)) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 plus the low bit of all seven argument pairs. It equals 599186 only
        // when bit 0 is clear and all seven low bits are set, so any argument reported as changed
        // makes the body run.
        if ((0x92493 & dirty) == 599186 && composerImpl.x()) {
            composerImpl.K();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.Q(1296787280);
            Object cachedChannel = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if (cachedChannel == empty) {
                // Built once, when G() returns the h_2.a marker. The same channel object goes to
                // the effect handler, the error sender and the screen content, so all three share
                // it.
                cachedChannel = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composerImpl.a0(cachedChannel);
            }
            f_2 channel = (f_2) cachedChannel;
            composerImpl.p(false);
            Object[] inputs = new Object[0];
            composerImpl.Q(1296789707);
            Object state = composerImpl.G();
            if (state == empty) {
                state = new SingletonProvider(26);
                composerImpl.a0(state);
            }
            Function0 stateFactory = (Function0) state;
            composerImpl.p(false);
            y0_2 isPasswordManagerEyeTapped = (y0_2) androidx.compose.runtime.saveable.a_2.c(inputs, null, stateFactory, composerImpl, 3072, 6);
            f_2 effectHandler = store.effects;
            composerImpl.Q(1296818516);
            // Uses | rather than ||, so every f and h call runs on every pass, whatever the
            // earlier results.
            boolean changed = composerImpl.f(isPasswordManagerEyeTapped) | composerImpl.h(channel) | composerImpl.h(context) | composerImpl.h(errorMapper) | composerImpl.h(resultData);
            int routerDirty = dirty & 0x380000;
            // The router counts as changed if its dirty bits say so, or if the caller set 0x200000
            // and h(authRouter) returns true. The route is checked as well.
            boolean invalid = changed | (routerDirty == 1048576 || (dirty & 0x200000) != 0 && composerImpl.h(authRouter)) | composerImpl.h(route);
            Object cachedEffectHandler = composerImpl.G();
            Object passwordCreateEffectHandler;
            // The handler is reused only when no input changed and G() held a real object;
            // otherwise a new one is built and stored with a0.
            if (!invalid && cachedEffectHandler != empty) {
                passwordCreateEffectHandler = cachedEffectHandler;
            } else {
                passwordCreateEffectHandler = new PasswordCreateEffectHandler(channel, errorMapper, authRouter, isPasswordManagerEyeTapped, context, resultData, route, null);
                composerImpl.a0(passwordCreateEffectHandler);
            }
            composerImpl.p(false);
            ObservingExtensionsKt.observe(effectHandler, (Function2) passwordCreateEffectHandler, composerImpl, 0);
            f_2 errorHandler = store.errors;
            composerImpl.Q(1296843596);
            // The error sender depends only on channel and context, so it is kept when
            // errorMapper, resultData or route change.
            boolean errorsInvalid = composerImpl.h(channel) | composerImpl.h(context);
            Object defaultErrorNoticeSender = composerImpl.G();
            if (errorsInvalid || defaultErrorNoticeSender == empty) {
                defaultErrorNoticeSender = new DefaultErrorNoticeSender(context, channel, null);
                composerImpl.a0(defaultErrorNoticeSender);
            }
            composerImpl.p(false);
            ObservingExtensionsKt.observe(errorHandler, (Function2) defaultErrorNoticeSender, composerImpl, 0);
            kotlinx.coroutines.flow.h_2 uiState = store.state;
            PasswordCreateContent2 initial = new PasswordCreateContent2(254, null, null);
            composerImpl.Q(1296850651);
            Object obj = composerImpl.G();
            if (obj == empty) {
                // The mapper from store state to PasswordCreateContent2 depends on no input, so it
                // is built once and never rebuilt.
                obj = new AnimationSpec(10);
                composerImpl.a0(obj);
            }
            Function1 mapper = (Function1) obj;
            composerImpl.p(false);
            PasswordCreateContent2 value = (PasswordCreateContent2) ObservingExtensionsKt.observeFlowAsUiState(uiState, initial, mapper, composerImpl, 384).getValue();
            boolean isEmailSet = route.isEmailSet();
            ProcessType processType = route.getProcessType();
            composerImpl.Q(1296858473);
            boolean routerChanged = routerDirty == 1048576 || (dirty & 0x200000) != 0 && composerImpl.h(authRouter);
            Object reference = composerImpl.G();
            if (routerChanged || reference == empty) {
                // Wraps authRouter.back() as the Function0 passed as the screen's back action.
                reference = new RouterActionReference(0, authRouter, AuthRouter2.class, "back", "back()V", 0);
                composerImpl.a0(reference);
            }
            composerImpl.p(false);
            Function0 function0 = (Function0) reference;
            composerImpl.Q(1296870640);
            boolean storeChanged = composerImpl.h(store);
            Object confirmActionDispatcher = composerImpl.G();
            if (storeChanged || confirmActionDispatcher == empty) {
                confirmActionDispatcher = new ConfirmActionDispatcher(store, 5);
                composerImpl.a0(confirmActionDispatcher);
            }
            Function1 confirmActionDispatcher2 = (Function1) confirmActionDispatcher;
            boolean storeChanged2 = g0_2.n(composerImpl, 1296874801, store);
            Object confirmActionDispatcher3 = composerImpl.G();
            if (storeChanged2 || confirmActionDispatcher3 == empty) {
                confirmActionDispatcher3 = new ConfirmActionDispatcher(store, 6);
                composerImpl.a0(confirmActionDispatcher3);
            }
            Function1 confirmActionDispatcher4 = (Function1) confirmActionDispatcher3;
            boolean routeOrStoreChanged = g0_2.n(composerImpl, 1296878714, store) | composerImpl.h(route);
            Object passwordCreateCallback = composerImpl.G();
            if (routeOrStoreChanged || passwordCreateCallback == empty) {
                passwordCreateCallback = new PasswordCreateCallback(store, route, 0);
                composerImpl.a0(passwordCreateCallback);
            }
            Function0 passwordCreateCallback2 = (Function0) passwordCreateCallback;
            boolean storeChanged3 = g0_2.n(composerImpl, 1296883048, store);
            Object confirmActionDispatcher5 = composerImpl.G();
            if (storeChanged3 || confirmActionDispatcher5 == empty) {
                confirmActionDispatcher5 = new ConfirmActionDispatcher(store, 7);
                composerImpl.a0(confirmActionDispatcher5);
            }
            Function1 confirmActionDispatcher6 = (Function1) confirmActionDispatcher5;
            boolean routeOrStoreChanged2 = g0_2.n(composerImpl, 1296860312, store) | composerImpl.h(route);
            Object passwordCreateCallback3 = composerImpl.G();
            if (routeOrStoreChanged2 || passwordCreateCallback3 == empty) {
                passwordCreateCallback3 = new PasswordCreateCallback(store, route, 1);
                composerImpl.a0(passwordCreateCallback3);
            }
            Function0 passwordCreateCallback4 = (Function0) passwordCreateCallback3;
            boolean storeChanged4 = g0_2.n(composerImpl, 1296887645, store);
            Object confirmActionDispatcher7 = composerImpl.G();
            if (storeChanged4 || confirmActionDispatcher7 == empty) {
                confirmActionDispatcher7 = new ConfirmActionDispatcher(store, 8);
                composerImpl.a0(confirmActionDispatcher7);
            }
            Function1 confirmActionDispatcher8 = (Function1) confirmActionDispatcher7;
            composerImpl.p(false);
            // The mask keeps config's bits 0x1c00 in place, because config is the fourth argument
            // here too. It shifts product's bits 0xe000 left by 3 to 0x70000, the sixth slot,
            // where product now sits. Example: product's change bit 16384 (0x4000) becomes
            // 0x20000.
            PasswordCreateScreenKt2.PasswordCreateScreen(value, channel, isEmailSet, config, processType, product, function0, confirmActionDispatcher2, confirmActionDispatcher4, passwordCreateCallback2, confirmActionDispatcher6, passwordCreateCallback4, confirmActionDispatcher8, composerImpl, dirty & 0x1c00 | dirty << 3 & 0x70000, 0);
            composerImpl.Q(1296891677);
            // The dialog is composed only while the saved flag reads true; SetFlagAction variant
            // 20 is passed as its onDismiss.
            if ((Boolean) isPasswordManagerEyeTapped.getValue()) {
                ProcessType processType2 = route.getProcessType();
                composerImpl.Q(1296896718);
                boolean storeChanged5 = composerImpl.h(store);
                Object navigationActionDispatcher = composerImpl.G();
                if (storeChanged5 || navigationActionDispatcher == empty) {
                    navigationActionDispatcher = new NavigationActionDispatcher(store, 19);
                    composerImpl.a0(navigationActionDispatcher);
                }
                Function0 onNavigate = (Function0) navigationActionDispatcher;
                composerImpl.p(false);
                composerImpl.Q(1296900682);
                boolean eyeTappedChanged = composerImpl.f(isPasswordManagerEyeTapped);
                Object setFlagAction = composerImpl.G();
                if (eyeTappedChanged || setFlagAction == empty) {
                    setFlagAction = new SetFlagAction(isPasswordManagerEyeTapped, 20);
                    composerImpl.a0(setFlagAction);
                }
                Function0 onDismiss = (Function0) setFlagAction;
                composerImpl.p(false);
                // dirty >> 15 & 0xe moves errorMapper's bits from 0x70000 to 0xe, its first slot
                // in PasswordManagerDialog.
                AppUtilsKt.PasswordManagerDialog(errorMapper, processType2, onNavigate, onDismiss, composerImpl, dirty >> 15 & 0xe);
            }
            boolean initInvalid = g0_2.n(composerImpl, 1296903897, store) | composerImpl.h(route);
            Object passwordCreateInitializer = composerImpl.G();
            if (initInvalid || passwordCreateInitializer == empty) {
                // Rebuilt when the store or route changes; the resulting Function2 goes to n_2.f
                // with a null key.
                passwordCreateInitializer = new PasswordCreateInitializer(store, route, null);
                composerImpl.a0(passwordCreateInitializer);
            }
            Function2 initializer = (Function2) passwordCreateInitializer;
            composerImpl.p(false);
            androidx.compose.runtime.n_2.f(composerImpl, null, initializer);
        }
        i1_2 scope = composerImpl.r();
        if (scope != null) {
            // Captures all seven arguments and the original i, not dirty.
            scope.d = new PasswordCreateScreenUpdate(store, route, resultData, config, product, errorMapper, authRouter, i, 4);
        }
    }
}
