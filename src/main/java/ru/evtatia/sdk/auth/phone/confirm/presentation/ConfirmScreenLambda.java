/*
 * Adapts one of two composable screens to the two-argument function shape that Compose calls with
 * a Composer and a changed-flags integer. Each constructor fixes classId and stores its
 * dependencies in the same set of untyped fields. invoke then casts those fields back according to
 * classId and calls either PhoneConfirmKt.Screen or TwoFaEntryPointKt.EntryPoint. The field names
 * fit the phone confirm case, but in the two-factor case they hold unrelated types, so the cast
 * list in invoke is the only map from field to meaning.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.two_fa.TwoFaEntryPointKt;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SessionRepositoryActions;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

public final class ConfirmScreenLambda implements Function2 {
    public final Function0 onBack;
    public final Function0 onClose;
    // Selects which composable this lambda renders: 0 is the phone confirm screen, 1 is the two-factor entry point
    public final int classId;
    public final Object channel;
    public final Object config;
    /**
     * Changed-flags from the original call; invoke sets the lowest bit and passes the result
     * through updateChangedFlags before handing it to the screen.
     */
    public final int flags;

    public final Object handler;
    public final Object processType;
    public final Object productType;
    public final Object store;
    public final Object utils;

    /**
     * Phone confirm variant: the fields keep the meaning their names suggest, and classId 0 routes
     * invoke to PhoneConfirmKt.Screen.
     */
    public ConfirmScreenLambda(PhoneConfirmComposableState store, kotlinx.coroutines.channels.p_2 channel, ProcessType processType, Config.ProductType productType, Function0 onBack, Function0 onClose, Function1 handler, Function0 config, Function0 utils, int flags) {
        this.classId = 0;
        this.store = store;
        this.channel = channel;
        this.processType = processType;
        this.productType = productType;
        this.onBack = onBack;
        this.onClose = onClose;
        this.handler = handler;
        this.config = config;
        this.utils = utils;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int W = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PhoneConfirmKt.Screen((PhoneConfirmComposableState) this.store, (kotlinx.coroutines.channels.p_2) this.channel, (ProcessType) this.processType, (Config.ProductType) this.productType, this.onBack, this.onClose, (Function1) this.handler, (Function0) this.config, (Function0) this.utils, composer, W);
                return Unit.INSTANCE;
            // Reached when classId is 1, the value that only the second constructor sets.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int W2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Casts each shared field back to the type the second constructor stored in it,
                // for example store becomes EntryPointDependencies and handler becomes
                // AnalyticsLogger, so changing either constructor's assignments requires matching
                // this list.
                TwoFaEntryPointKt.EntryPoint((EntryPointDependencies) this.store, (SessionRepositoryActions) this.channel, (PhoneCallDependencies) this.processType, (EmailConfirmActionHandler) this.productType, (ru.evtatia.sdk.two_fa.Config) this.config, (FailureMapper) this.utils, (AnalyticsLogger) this.handler, this.onBack, this.onClose, composer2, W2);
                return Unit.INSTANCE;
        }
    }

    public ConfirmScreenLambda(EntryPointDependencies entryPointDependencies, SessionRepositoryActions sessionRepositoryActions, PhoneCallDependencies phoneCallDependencies, EmailConfirmActionHandler emailConfirmActionHandler, ru.evtatia.sdk.two_fa.Config config, FailureMapper failureMapper, AnalyticsLogger analyticsLogger, Function0 onBack, Function0 onClose, int flags) {
        this.classId = 1;
        this.store = entryPointDependencies;
        this.channel = sessionRepositoryActions;
        this.processType = phoneCallDependencies;
        this.productType = emailConfirmActionHandler;
        this.config = config;
        this.utils = failureMapper;
        this.handler = analyticsLogger;
        this.onBack = onBack;
        this.onClose = onClose;
        this.flags = flags;
    }
}
