/*
 * Composes the email-confirmation screen. A keys object built from the context, config, action
 * handler and analytics logger is used to get a Store from the current ViewModelStoreOwner under a
 * fixed key. Store effects go to an effect handler that captures onBack, onSuccess, the error
 * mapper and a shared channel. Store states are mapped to an EmailConfirmScreenState, which
 * EmailConfirmContent renders along with that channel and callbacks that forward input to the
 * store. Each derived object is remembered and rebuilt only when the inputs it captures change,
 * and an analytics sender bound to the store is handed to the runtime last.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.u1;
import androidx.work.impl.utils.n_2;

import com.ironsource.jh_2;

import content.EmailConfirmContentKt;

import errors.ErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.LazyValue;

import references.MethodReference;

import ru.evtatia.sdk.auth.finishing.success.presentation.RestartLambda;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.marchcompose.extensions.ObservingExtensionsKt;

import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmKeys;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

import v2.LocalStoreOwner;

public abstract class EmailConfirmScreenKt {
    /**
     * Each of the seven screen parameters owns a three-bit group in changed and dirty; for
     * example, config uses mask 14, onSuccess 57344 and onBack 3670016.
     */
    public static final void EmailConfirmScreen(final Config config, EmailConfirmActionHandler emailConfirmActionHandler, FailureMapper errorMapper, EmailConfirmAnalyticsLogger analyticsLogger, final Function1 onSuccess, final Function0 onNavigateToHelp, final Function0 onBack, Composer composer, final int changed) {
        int dirty;
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        composerImpl.S(73212675);
        // Collect which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // If the caller left config's group open, the composer is asked whether config
            // differs, and the group becomes 4 (changed) or 2 (same); bit 8 picks which comparison
            // call is used. The later groups repeat this shifted three bits, e.g. 32/16 for the
            // handler.
            dirty = (((changed & 8) == 0 ? composerImpl.f(config) : composerImpl.h(config)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(emailConfirmActionHandler) : composerImpl.h(emailConfirmActionHandler)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(errorMapper) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composerImpl.f(analyticsLogger) : composerImpl.h(analyticsLogger)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(onSuccess) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.h(onNavigateToHelp) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composerImpl.h(onBack) ? 1048576 : 524288;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288, the "same" value of every group, and the
        // extra low bit in 599187 must be clear. So the body is skipped only when no parameter
        // changed and composerImpl.x() returns true.
        if ((dirty & 599187) == 599186 && composerImpl.x()) {
            composerImpl.K();
        } else {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.Q(1496791258);
            boolean contextChanged = composerImpl.h(context);
            // Config, handler and logger each count as changed when their group reads 4, 32 or
            // 2048, or when the group's top bit (8, 64, 4096) is set and the composer reports a
            // difference; a new Context also counts.
            boolean keysInputsChanged = ((dirty & 14) == 4 || (dirty & 8) != 0 && composerImpl.h(config)) | contextChanged
                    | ((dirty & 112) == 32 || (dirty & 64) != 0 && composerImpl.h(emailConfirmActionHandler))
                    | ((dirty & 7168) == 2048 || (dirty & 4096) != 0 && composerImpl.h(analyticsLogger));
            Object keysFactoryValue = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            // Rebuilt only when those inputs changed or nothing has been stored yet, so an
            // unchanged recomposition reuses the same factory.
            if (keysInputsChanged || keysFactoryValue == empty) {
                keysFactoryValue = new n_2(context, config, emailConfirmActionHandler, analyticsLogger, 6);
                composerImpl.a0(keysFactoryValue);
            }
            Function0 keysFactory = (Function0) keysFactoryValue;
            composerImpl.p(false);
            LazyValue lazyKeys = kotlin.a_2.b(keysFactory);
            composerImpl.Q(-276432130);
            ViewModelStoreOwner viewModelStoreOwner = LocalStoreOwner.current(composerImpl);
            // Without a ViewModelStoreOwner there is nowhere to keep the Store, so
            // ErrorUtils.error is called and nothing is drawn.
            if (viewModelStoreOwner == null) {
                ErrorUtils.error("CompositionLocal LocalViewModelStoreOwner not present");
                return;
            }
            ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
            final EmailConfirmKeys emailConfirmKeys = (EmailConfirmKeys) lazyKeys.getValue();
            final String ANDROID_VIEW_MODEL_KEY = "EmailConfirm";
            // The Store is requested by type under the constant key "EmailConfirm", with the keys
            // object handed to u1, so every composition under the same owner asks for the same
            // entry.
            n1_2 viewModel = new u1(viewModelStore, emailConfirmKeys, 0).get(ANDROID_VIEW_MODEL_KEY, Store.class);
            composerImpl.p(false);
            final Store store = (Store) viewModel;
            composerImpl.Q(1496801534);
            Object channelValue = composerImpl.G();
            // Unlike the other remembered values, the channel depends on no input: it is created
            // once and then shared by the effect handler and the content.
            if (channelValue == empty) {
                channelValue = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composerImpl.a0(channelValue);
            }
            final kotlinx.coroutines.channels.f_2 channel = (kotlinx.coroutines.channels.f_2) channelValue;
            composerImpl.p(false);
            kotlinx.coroutines.channels.f_2 effects = store.effects;
            composerImpl.Q(1496803906);
            // A value of 1048576 in onBack's group means onBack changed; likewise, 16384 under
            // mask 57344 means onSuccess changed.
            boolean onBackChanged = (3670016 & dirty) == 1048576;
            boolean effectHandlerInputsChanged = composerImpl.h(channel) | onBackChanged | composerImpl.h(errorMapper) | (57344 & dirty) == 16384;
            Object effectHandlerValue = composerImpl.G();
            if (effectHandlerInputsChanged || effectHandlerValue == empty) {
                // The handler captures onBack, onSuccess, the channel and the error mapper, so a
                // change in any of them must replace it, or effects would reach stale callbacks.
                effectHandlerValue = new EmailConfirmEffectHandler(null, onBack, onSuccess, channel, errorMapper);
                composerImpl.a0(effectHandlerValue);
            }
            Function2 effectHandler = (Function2) effectHandlerValue;
            composerImpl.p(false);
            ObservingExtensionsKt.observe(effects, effectHandler, composerImpl, 0);
            kotlinx.coroutines.flow.h_2 state = store.states;
            composerImpl.Q(1496833250);
            boolean mapperInputsChanged = composerImpl.h(errorMapper) | composerImpl.h(context) | composerImpl.h(store);
            int onNavigateToHelpBits = 458752 & dirty;
            // 458752 masks onNavigateToHelp's group, and 131072 there means it changed; the mapper
            // also depends on the error mapper, the context and the store.
            boolean modelMapperChanged = mapperInputsChanged | onNavigateToHelpBits == 131072;
            Object modelMapperValue = composerImpl.G();
            if (modelMapperChanged || modelMapperValue == empty) {
                modelMapperValue = new ScreenModelMapper(errorMapper, context, store, onNavigateToHelp);
                composerImpl.a0(modelMapperValue);
            }
            Function1 modelMapper = (Function1) modelMapperValue;
            composerImpl.p(false);
            // EmailConfirmInitModel.INSTANCE is passed as the starting value, and the observed
            // result is cast to the state the content draws.
            EmailConfirmScreenState screenState = (EmailConfirmScreenState) ObservingExtensionsKt.observeAsState(state, EmailConfirmInitModel.INSTANCE, modelMapper, composerImpl, 48).getValue();
            composerImpl.Q(1496842156);
            boolean storeChangedForCode = composerImpl.h(store);
            Object onChangeCodeValue = composerImpl.G();
            // Each store callback here is rebuilt only when the store instance changes, so the
            // content keeps receiving the same callback objects across recompositions.
            if (storeChangedForCode || onChangeCodeValue == empty) {
                onChangeCodeValue = new ChangeCodeReference(store);
                composerImpl.a0(onChangeCodeValue);
            }
            MethodReference onChangeCode = (MethodReference) onChangeCodeValue;
            composerImpl.p(false);
            composerImpl.Q(1496843344);
            boolean storeChangedForRestart = composerImpl.h(store);
            Object onRestartValue = composerImpl.G();
            if (storeChangedForRestart || onRestartValue == empty) {
                onRestartValue = new RestartReference(store);
                composerImpl.a0(onRestartValue);
            }
            MethodReference onRestart = (MethodReference) onRestartValue;
            composerImpl.p(false);
            composerImpl.Q(1496844557);
            boolean storeChangedForConfirm = composerImpl.h(store);
            Object onConfirmValue = composerImpl.G();
            if (storeChangedForConfirm || onConfirmValue == empty) {
                onConfirmValue = new ConfirmReference(store);
                composerImpl.a0(onConfirmValue);
            }
            MethodReference onConfirm = (MethodReference) onConfirmValue;
            composerImpl.p(false);
            composerImpl.Q(1496845578);
            boolean storeChangedForHelp = composerImpl.h(store);
            Object onShowHelpValue = composerImpl.G();
            if (storeChangedForHelp || onShowHelpValue == empty) {
                onShowHelpValue = new ShowHelpReference(store);
                composerImpl.a0(onShowHelpValue);
            }
            MethodReference onShowHelp = (MethodReference) onShowHelpValue;
            composerImpl.p(false);
            composerImpl.Q(1496846508);
            boolean onNavigateToHelpChanged = onNavigateToHelpBits == 131072;
            Object onHelpRequestedValue = composerImpl.G();
            // Uses the same onNavigateToHelp bit test as the mapper.
            if (onNavigateToHelpChanged || onHelpRequestedValue == empty) {
                onHelpRequestedValue = new jh_2(13, onNavigateToHelp);
                composerImpl.a0(onHelpRequestedValue);
            }
            Function0 onHelpRequested = (Function0) onHelpRequestedValue;
            composerImpl.p(false);
            EmailConfirmContentKt.EmailConfirmContent(screenState, channel, (Function1) onChangeCode, (Function0) onRestart, (Function0) onConfirm, (Function0) onShowHelp, onHelpRequested, composerImpl, 0);
            Unit unit = Unit.a;
            composerImpl.Q(1496848012);
            boolean storeChangedForAnalytics = composerImpl.h(store);
            Object analyticsSenderValue = composerImpl.G();
            // The sender is bound to the store and replaced only along with it; it is passed
            // together with the constant Unit.
            if (storeChangedForAnalytics || analyticsSenderValue == empty) {
                analyticsSenderValue = new ScreenAnalyticsSender(store, null);
                composerImpl.a0(analyticsSenderValue);
            }
            Function2 analyticsSender = (Function2) analyticsSenderValue;
            composerImpl.p(false);
            androidx.compose.runtime.n_2.f(composerImpl, unit, analyticsSender);
        }
        // Reached from both the skipped branch and the composed branch.
        i1_2 scope = composerImpl.r();
        if (scope != null) {
            // Lets the runtime recompose this screen with the same arguments
            scope.d = new RestartLambda(config, emailConfirmActionHandler, errorMapper, analyticsLogger, onSuccess, onNavigateToHelp, onBack, changed);
        }
    }
}
