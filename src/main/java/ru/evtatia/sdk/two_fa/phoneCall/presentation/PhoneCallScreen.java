/*
 * Renders the phone-call screen in Compose: PhoneCallContent packs the comparison result for each
 * parameter into a dirty bit set, then either calls K() or runs the full body. The full body
 * builds a factory from context, config, dependencies, session type and logger, and gets a Store
 * under the key "PhoneCall" from the current view-model store owner. Store effects go to
 * PhoneCallEffectHandler, and store states are mapped by ScreenModelMapper into a PhoneCallState.
 * User actions are routed back to the store, and a ScreenContentRenderer holding every argument is
 * assigned to the returned scope.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.u1;
import androidx.lifecycle.v1_2;
import androidx.lifecycle.w1_2;

import com.ironsource.jh_2;

import common.LazyHolder;

import errors.Failures;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.k_2;

import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmActionDispatcher;
import ru.evtatia.sdk.auth.email.confirm.presentation.ScreenContentRenderer;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoActionCallback;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;
import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.ScreenModelMapper;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

import v2.ViewModelStoreOwners;

public abstract class PhoneCallScreen {
    /**
     * Each remembered value below follows one pattern. G() is read and compared with the shared
     * empty marker, and a new value is passed to a0 only when that marker comes back or an input
     * is flagged as changed. Each such block sits between a Q(...) call and p(false).
     */
    public static final void PhoneCallContent(final Config config, final PhoneCallDependencies dependencies, final FailureMapper failureMapper, final SessionType sessionType, final PhoneCallAnalyticsLogger analyticsLogger, final Function0 onConfirmSuccess, final Function0 onOpenSession, final Function1 onNotice, Composer composer, final int changed) {
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(1276475381);
        int dirty;
        // Each parameter owns a group of bits: config 2/4/8, dependencies 16/32/64, failureMapper
        // 128/256, and so on up to onNotice at 4194304/8388608. When the caller's bits for a
        // parameter are zero, a true comparison sets the higher bit and a false one sets the lower
        // bit. For config, bit 8 decides whether f or h is called.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(config) : composerImpl.h(config)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(dependencies) : composerImpl.h(dependencies)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(failureMapper) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.f(sessionType) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= ((changed & 32768) == 0 ? composerImpl.f(analyticsLogger) : composerImpl.h(analyticsLogger)) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.h(onConfirmSuccess) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.h(onOpenSession) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.h(onNotice) ? 8388608 : 4194304;
        }
        // The mask 4793491 keeps bit 0 and the lower bit of each of the eight pairs, so it equals
        // 4793490 only when every pair holds its lower bit and bit 0 is clear. Example: if
        // h(failureMapper) returns true, dirty gets 256 instead of 128, bit 128 is missing from
        // the masked value, and the full body runs even when x() is true.
        if ((dirty & 4793491) == 4793490 && composerImpl.x()) {
            composerImpl.K();
        } else {
            final Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.Q(-745834644);
            // the context is compared first so that the remembered slots are read in order
            boolean contextChanged = composerImpl.h(context);
            // Config counts as changed when its bits equal 4, or when bit 8 is set and h(config)
            // is true. Dependencies and the logger use the same test at their own offsets, while
            // sessionType is read only from bit 2048. The outer terms are joined with | rather
            // than ||, so h(context) and the later checks always run.
            boolean factoryInputsChanged = ((dirty & 14) == 4 || ((dirty & 8) != 0 && composerImpl.h(config))) | contextChanged | ((dirty & 112) == 32 || ((dirty & 64) != 0 && composerImpl.h(dependencies))) | ((dirty & 7168) == 2048) | ((57344 & dirty) == 16384 || ((32768 & dirty) != 0 && composerImpl.h(analyticsLogger)));
            Object factoryProviderValue = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if (factoryInputsChanged || factoryProviderValue == empty) {
                factoryProviderValue = new com.unity3d.ads.core.domain.e_2(context, config, dependencies, sessionType, analyticsLogger, 6);
                composerImpl.a0(factoryProviderValue);
            }
            Function0 factoryProvider = (Function0) factoryProviderValue;
            composerImpl.p(false);
            LazyHolder lazyFactory = kotlin.a_2.b(factoryProvider);
            composerImpl.Q(-276432130);
            w1_2 storeOwner = ViewModelStoreOwners.current(composerImpl);
            // With no owner, Failures.fail is called and the method returns, which also skips the
            // scope assignment at the end.
            if (storeOwner == null) {
                Failures.fail("CompositionLocal LocalViewModelStoreOwner not present");
                return;
            }
            v1_2 viewModelStore = storeOwner.getViewModelStore();
            PhoneCallKeys factory = (PhoneCallKeys) lazyFactory.getValue();
            // The factory is read from the lazy holder only here, after the owner check, and the
            // object returned for "PhoneCall" is cast to Store.
            n1_2 viewModel = new u1(viewModelStore, factory, 0).get("PhoneCall", Store.class);
            composerImpl.p(false);
            Store store = (Store) viewModel;
            composerImpl.Q(-745823228);
            Object channelValue = composerImpl.G();
            // The channel is created once and has no inputs, and the same object goes to both
            // PhoneCallEffectHandler and the drawn screen.
            if (channelValue == empty) {
                channelValue = k_2.a(0, 7, null);
                composerImpl.a0(channelValue);
            }
            kotlinx.coroutines.channels.f_2 channel = (kotlinx.coroutines.channels.f_2) channelValue;
            composerImpl.p(false);
            kotlinx.coroutines.channels.f_2 storeEffects = store.effects;
            composerImpl.Q(-745820822);
            // The handler is rebuilt when the onNotice bits equal 8388608 or the onOpenSession
            // bits equal 1048576, or when h flags the channel or failureMapper.
            boolean handlerInputsChanged = ((29360128 & dirty) == 8388608) | ((3670016 & dirty) == 1048576) | composerImpl.h(channel) | composerImpl.h(failureMapper);
            Object effectHandler = composerImpl.G();
            if (handlerInputsChanged || effectHandler == empty) {
                effectHandler = new PhoneCallEffectHandler(null, onOpenSession, onNotice, channel, failureMapper);
                composerImpl.a0(effectHandler);
            }
            composerImpl.p(false);
            ObservingExtensionsKt.observe(storeEffects, (Function2) effectHandler, composerImpl, 0);
            kotlinx.coroutines.flow.h_2 storeStates = store.states;
            composerImpl.Q(-745793165);
            // The mapper is rebuilt when h flags failureMapper, context or store, or when the
            // onConfirmSuccess bits (mask 458752) equal 131072.
            boolean mapperInputsChanged = composerImpl.h(failureMapper) | composerImpl.h(context) | ((458752 & dirty) == 131072) | composerImpl.h(store);
            Object stateMapperValue = composerImpl.G();
            if (mapperInputsChanged || stateMapperValue == empty) {
                stateMapperValue = new ScreenModelMapper(failureMapper, context, onConfirmSuccess, store, 1);
                composerImpl.a0(stateMapperValue);
            }
            Function1 stateMapper = (Function1) stateMapperValue;
            composerImpl.p(false);
            // PhoneCallInitModel.INITIAL is passed as the starting value, and the current result
            // is cast to PhoneCallState.
            final PhoneCallState phoneCallState = (PhoneCallState) ObservingExtensionsKt.observeFlowAsUiState(storeStates, PhoneCallInitModel.INITIAL, stateMapper, composerImpl, 48).getValue();
            composerImpl.Q(-745784142);
            boolean confirmChanged = (458752 & dirty) == 131072;
            Object confirmActionValue = composerImpl.G();
            if (confirmChanged || confirmActionValue == empty) {
                confirmActionValue = new jh_2(24, onConfirmSuccess);
                composerImpl.a0(confirmActionValue);
            }
            Function0 confirmAction = (Function0) confirmActionValue;
            composerImpl.p(false);
            composerImpl.Q(-745783072);
            // This callback and the dispatcher below take only store, so only h(store) decides
            // whether they are rebuilt.
            boolean storeChanged = composerImpl.h(store);
            Object infoActionValue = composerImpl.G();
            if (storeChanged || infoActionValue == empty) {
                infoActionValue = new InfoActionCallback(store, 16);
                composerImpl.a0(infoActionValue);
            }
            Function0 infoAction = (Function0) infoActionValue;
            composerImpl.p(false);
            composerImpl.Q(-745781404);
            boolean storeChangedForDispatcher = composerImpl.h(store);
            Object actionDispatcher = composerImpl.G();
            if (storeChangedForDispatcher || actionDispatcher == empty) {
                actionDispatcher = new ConfirmActionDispatcher(store, 17);
                composerImpl.a0(actionDispatcher);
            }
            composerImpl.p(false);
            PhoneCallComposablesKt.PhoneCallScreen(phoneCallState, channel, confirmAction, infoAction, (Function1) actionDispatcher, composerImpl, 0);
            Unit unit = Unit.INSTANCE;
            composerImpl.Q(-745779313);
            boolean storeChangedForAnalytics = composerImpl.h(store);
            Object analyticsSender = composerImpl.G();
            if (storeChangedForAnalytics || analyticsSender == empty) {
                // The sender is built from store alone and handed to n_2.f together with
                // Unit.INSTANCE.
                analyticsSender = new AnalyticsSender(store, null);
                composerImpl.a0(analyticsSender);
            }
            composerImpl.p(false);
            n_2.f(composerImpl, unit, (Function2) analyticsSender);
        }
        // Reached on both the skip and full paths. The renderer gets the caller's original changed
        // value, not dirty.
        i1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ScreenContentRenderer(config, dependencies, failureMapper, sessionType, analyticsLogger, onConfirmSuccess, onOpenSession, onNotice, changed, 4);
        }
    }
}
