/*
 * Renders an entry-point screen as a composable. EntryPointContent builds a factory from config,
 * dependencies and the Android Context, obtains a Store keyed "EntryPoint" with it, and wires the
 * store's effects and states to handlers. Effects go to an EffectHandler that can call
 * onConfirmation and shares a channel with the drawn screen. States become a Failure2 value that
 * EntryPointUtils.EntryPointScreen draws together with that channel and a wrapper around onClose.
 * Each remembered object is recreated only when its invalidation check is true or its slot still
 * holds the empty marker.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.u1;
import androidx.work.impl.utils.p_2;

import fingerprint.collect.PipelineFunctions;

import com.ironsource.jh_2;
import com.ironsource.rh;

import lazyvalue.LazyHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.f_2;
import kotlinx.coroutines.channels.k_2;

import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreenLambda;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;
import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

import v2.ViewModelStoreOwnerLocal;

/**
 * Abstract only as a holder for the static composable; it has no instance members.
 */
public abstract class EntryPointScreen {
    public static final void EntryPointContent(final Config config, final EntryPointDependencies dependencies, final FailureMapper failureMapper, final Function1 onConfirmation, final Function0 onClose, Composer composer, int i) {
        int dirty;
        // Only an l_2 composer is accepted; any other Composer fails this cast with
        // ClassCastException.
        l_2 composer2 = (l_2) composer;
        composer2.S(-86874231);
        // Compose change flags: decide per parameter whether it changed since the last composition
        if ((i & 6) == 0) {
            // Example: with i = 0 and f(config) true, dirty becomes 4; if false, it becomes 2.
            // Each parameter owns a flag field: config at 2/4/8, dependencies at 16/32/64,
            // failureMapper at 128/256, onConfirmation at 1024/2048, and onClose at 8192/16384.
            dirty = (((i & 8) == 0 ? composer2.f(config) : composer2.h(config)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 of i chooses h over f for dependencies, as bit 8 does for config; the other
            // three parameters always use h.
            dirty |= ((i & 64) == 0 ? composer2.f(dependencies) : composer2.h(dependencies)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer2.h(failureMapper) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer2.h(onConfirmation) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer2.h(onClose) ? 16384 : 8192;
        }
        // 9363 masks bit 1 plus every parameter's low flag (2+16+128+1024+8192 = 9362), so the
        // body is skipped only when all five low flags are set, bit 1 is clear and composer2.x()
        // is true.
        if ((dirty & 9363) == 9362 && composer2.x()) {
            composer2.K();
        } else {
            // The same Context feeds both the factory and the state handler, so a change in it
            // rebuilds both.
            Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
            composer2.Q(1927680362);
            // The non-short-circuit | makes every h call run on each pass. The config part is true
            // when its field is exactly 4, or when bit 8 is set and h(config) holds; dependencies
            // works the same way with 32 and 64.
            boolean invalidFactory = ((dirty & 14) == 4 || (dirty & 8) != 0 && composer2.h(config))
                    | ((dirty & 112) == 32 || (dirty & 64) != 0 && composer2.h(dependencies)) | composer2.h(context);
            Object rememberedFactory = composer2.G();
            s0_2 empty = h_2.a;
            if (invalidFactory || rememberedFactory == empty) {
                // The new Function0 captures config, dependencies and context, and what it yields
                // must be an EntryPointViewModelFactory, given the cast when the holder is read.
                rememberedFactory = new p_2(config, dependencies, context, 11);
                composer2.a0(rememberedFactory);
            }
            Function0 function0 = (Function0) rememberedFactory;
            composer2.p(false);
            LazyHolder createViewModelLazy = kotlin.a_2.b(function0);
            composer2.Q(-276432130);
            ViewModelStoreOwner owner = ViewModelStoreOwnerLocal.current(composer2);
            // Without an owner the method returns straight after throwIllegalState, so no store is
            // read and no lambda is set on the scope at the end.
            if (owner == null) {
                PipelineFunctions.throwIllegalState("CompositionLocal LocalViewModelStoreOwner not present");
                return;
            }
            ViewModelStore viewModelStore = owner.getViewModelStore();
            EntryPointViewModelFactory entryPointViewModelFactory = (EntryPointViewModelFactory) createViewModelLazy.getValue();
            // The Store comes from the owner's ViewModelStore under the fixed key "EntryPoint",
            // using the factory read from the holder.
            ViewModel viewModel = new u1(viewModelStore, entryPointViewModelFactory, 0).get("EntryPoint", Store.class);
            composer2.p(false);
            Store store = (Store) viewModel;
            composer2.Q(1927688990);
            Object rememberedChannel = composer2.G();
            // No flag invalidates this slot: the channel is replaced only when the slot holds the
            // empty marker, so EffectHandler and the screen keep sharing one instance.
            if (rememberedChannel == empty) {
                rememberedChannel = k_2.a(0, 7, null);
                composer2.a0(rememberedChannel);
            }
            f_2 effectChannel = (f_2) rememberedChannel;
            composer2.p(false);
            f_2 storeEffects = store.effects;
            composer2.Q(1927691281);
            // 7168 covers onConfirmation's field (1024+2048+4096). A value of exactly 2048 forces
            // a new handler, as does a true h result for the channel or for failureMapper.
            boolean invalidEffectHandler = (dirty & 7168) == 2048 | (composer2.h(effectChannel) | composer2.h(failureMapper));
            Object rememberedEffectHandler = composer2.G();
            if (invalidEffectHandler || rememberedEffectHandler == empty) {
                rememberedEffectHandler = new EffectHandler(effectChannel, failureMapper, onConfirmation, null);
                composer2.a0(rememberedEffectHandler);
            }
            Function2 effectHandler = (Function2) rememberedEffectHandler;
            composer2.p(false);
            ObservingExtensionsKt.consumeEach(storeEffects, effectHandler, composer2, 0);
            kotlinx.coroutines.flow.h_2 storeStates = store.states;
            composer2.Q(1927708801);
            boolean invalidStateHandler = composer2.h(failureMapper) | composer2.h(context) | composer2.h(store);
            Object rememberedStateHandler = composer2.G();
            if (invalidStateHandler || rememberedStateHandler == empty) {
                rememberedStateHandler = new rh(failureMapper, context, store, 18);
                composer2.a0(rememberedStateHandler);
            }
            Function1 stateHandler = (Function1) rememberedStateHandler;
            composer2.p(false);
            // Whatever observeAsState yields is cast to Failure2, so every state value, including
            // the EntryPointUiEmpty.INSTANCE passed in, must implement that interface or a
            // ClassCastException follows.
            Failure2 state = (Failure2) ObservingExtensionsKt.observeAsState(storeStates, EntryPointUiEmpty.INSTANCE, stateHandler, composer2, 48).getValue();
            composer2.Q(1927716460);
            // 57344 is onClose's field (8192+16384+32768). Unlike the other slots no h check runs
            // here, so only the value 16384 or an empty slot rebuilds the wrapper.
            int invalidOnClose = (dirty & 57344) == 16384 ? 1 : 0;
            Object rememberedOnClose = composer2.G();
            if (invalidOnClose != 0 || rememberedOnClose == empty) {
                rememberedOnClose = new jh_2(16, onClose);
                composer2.a0(rememberedOnClose);
            }
            Function0 closeAction = (Function0) rememberedOnClose;
            composer2.p(false);
            EntryPointUtils.EntryPointScreen(state, effectChannel, closeAction, composer2, 0);
        }
        // The lambda captures all five arguments and the caller's original i rather than dirty.
        i1_2 scope = composer2.r();
        if (scope != null) {
            scope.d = new AcceptTermsScreenLambda(config, dependencies, failureMapper, onConfirmation, onClose, i, 15);
        }
    }
}
