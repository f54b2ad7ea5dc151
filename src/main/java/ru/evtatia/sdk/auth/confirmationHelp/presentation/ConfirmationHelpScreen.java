/*
 * Composable entry point for the confirmation help screen, wiring a Store to its UI. It keeps a
 * local event channel, observes the store's effects and exceptions with remembered handlers, and
 * maps the store's states into a ConfirmationHelpMarker that starts at InitState. It then passes
 * that value, the channel, a store action and a router back action to c_2.i. If a restart scope
 * exists afterwards, it gets a ConfirmationHelpScreenAction that calls Content again with the same
 * arguments.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.b1_2;
import androidx.compose.ui.platform.n2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.AuthHosts;
import ru.evtatia.sdk.auth.router.AuthRoute$ConfirmationHelp;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

public abstract class ConfirmationHelpScreen {

    /**
     * Built by passing the scheme, the host held by AuthHosts.helpHost and a page path with a
     * feedback anchor to k.
     */
    public static final String feedbackUrl = androidx.privacysandbox.ads.adservices.java.internal.a_2.k("https://",
            (String) AuthHosts.helpHost.getValue(), "/page?id=536016#feedback");

    public static final void Content(Store store,
                                     final AuthRoute$ConfirmationHelp screen,
                                     final boolean debug,
                                     final AuthRouter2 router,
                                     Composer composer,
                                     final int i) {
        int i2;
        androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composer;
        composer2.S(1986479642);
        // Merge the caller's change bits with the change state of each parameter
        if ((i & 6) == 0) {
            // The store uses the two bits under mask 6: 4 if h reports it changed, 2 if not. For
            // example, with i = 0 and an unchanged store, i2 becomes 2.
            i2 = (composer2.h(store) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Screen, debug and router follow the same pattern in higher bit pairs: 32/16 under mask
        // 48, 256/128 under mask 384, and 2048/1024 under mask 3072. Bit 4096 chooses whether the
        // router is compared with h or with f.
        if ((i & 48) == 0) {
            i2 |= composer2.f(screen) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer2.g(debug) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= ((i & 4096) == 0 ? composer2.f(router) : composer2.h(router)) ? 2048 : 1024;
        }
        // 1171 masks the four "unchanged" bits plus bit 1. If every parameter is unchanged, i2 &
        // 1171 is 2 | 16 | 128 | 1024 = 1170, and the body is skipped when the composer allows it.
        if ((i2 & 1171) == 1170 && composer2.x()) {
            composer2.K();
        } else {
            Context context =
                    (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
            // Each Q ... p(false) pair brackets one remembered slot. G returns the stored value,
            // the empty sentinel h_2.a marks a slot that has not been filled yet, and a0 stores a
            // new value.
            composer2.Q(-1097482430);
            Object channelSlot = composer2.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if (channelSlot == empty) {
                // The slot is empty only on the first pass, so the same channel is kept across
                // later recompositions.
                channelSlot = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composer2.a0(channelSlot);
            }
            final kotlinx.coroutines.channels.f_2 eventChannel =
                    (kotlinx.coroutines.channels.f_2) channelSlot;
            composer2.p(false);
            final n2_2 localService =
                    (n2_2) composer2.k(b1_2.p);
            final kotlinx.coroutines.channels.f_2 effects =
                    store.effects;
            composer2.Q(-1097478867);
            // The effects handler is rebuilt whenever the local service instance differs from the
            // one it captured.
            boolean serviceChanged = composer2.h(localService);
            Object effectsHandler = composer2.G();
            if (serviceChanged || effectsHandler == empty) {
                effectsHandler = new EffectsObserver(localService, null);
                composer2.a0(effectsHandler);
            }
            composer2.p(false);
            ObservingExtensionsKt.observe(effects, (Function2) effectsHandler, composer2, 0);
            final kotlinx.coroutines.channels.f_2 exceptions =
                    store.exceptions;
            composer2.Q(-1097472418);
            // The non-short-circuit | makes both h calls run on every pass, so each input gets its
            // own check.
            boolean exceptionsInputsChanged = composer2.h(eventChannel) | composer2.h(context);
            Object exceptionsHandler = composer2.G();
            if (exceptionsInputsChanged || exceptionsHandler == empty) {
                exceptionsHandler = new ExceptionsObserver(context, eventChannel, null);
                composer2.a0(exceptionsHandler);
            }
            composer2.p(false);
            ObservingExtensionsKt.observe(exceptions, (Function2) exceptionsHandler,
                    composer2, 0);
            final kotlinx.coroutines.flow.h_2 states =
                    store.states;
            composer2.Q(-1097462724);
            // The mapper is recreated when i2 holds the "changed" value for the screen (32) or for
            // debug (256), because it captures both.
            boolean screenOrDebugChanged = ((i2 & 112) == 32) | ((i2 & 896) == 256);
            Object stateMapper = composer2.G();
            if (screenOrDebugChanged || stateMapper == empty) {
                stateMapper = new games.my.mrgs.gdpr.internal.c_2(1, screen, debug);
                composer2.a0(stateMapper);
            }
            Function1 function1 = (Function1) stateMapper;
            composer2.p(false);
            // States pass through function1 before they are exposed; until a state arrives, the
            // value is InitState.INSTANCE.
            ConfirmationHelpMarker value = (ConfirmationHelpMarker) ObservingExtensionsKt.observeAsState(states,
                    InitState.INSTANCE, function1, composer2, 48).getValue();
            composer2.Q(-1097458159);
            boolean storeChanged = composer2.h(store);
            Object storeAction = composer2.G();
            if (storeChanged || storeAction == empty) {
                storeAction = new StoreActionFunction(store);
                composer2.a0(storeAction);
            }
            composer2.p(false);
            Function0 store2 = (Function0) storeAction;
            composer2.Q(-1097457125);
            // The router counts as changed when its bit pair equals 2048, or, when bit 4096 is
            // set, when h reports a change.
            boolean routerChanged = (i2 & 7168) == 2048 || ((i2 & 4096) != 0 && composer2.h(router));
            Object backAction = composer2.G();
            if (routerChanged || backAction == empty) {
                // Wraps the router's back() so it can be passed on as a plain Function0.
                RouterActionFunction routerAction = new RouterActionFunction(0,
                        router, AuthRouter2.class, "back", "back()V", 0);
                composer2.a0(routerAction);
                backAction = routerAction;
            }
            composer2.p(false);
            // Passes the mapped screen value, the event channel and the two actions on to c_2.i.
            io.bidmachine.media3.common.audio.c_2.i(value,
                    eventChannel, store2, (Function0) backAction,
                    composer2, 0);
        }
        // r() closes the restartable group and returns its scope, which may be null.
        i1_2 editRequestsLocks =
                composer2.r();
        if (editRequestsLocks != null) {
            editRequestsLocks.d = new ConfirmationHelpScreenAction(store, screen, debug, router, i, 0);
        }
    }
}
