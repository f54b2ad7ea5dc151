/*
 * Renders the SMS confirmation destination when called with an animated scope, a back stack entry,
 * a composer and an int. It wraps the optional analytics logger and caches wrappers around onBack
 * and onClose plus a navigation handler built from navigator. It passes them with the config,
 * interactor and failure mapper to SmsConfirmScreen. A cached callback is rebuilt only when its
 * source is reported changed or nothing is stored yet.
 */
package ru.evtatia.sdk.two_fa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.s0_2;

import com.ironsource.jh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavigationHandler;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SessionRepositoryActions;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

import y2.v_2;

public final class SmsConfirmContent implements Function4 {
    public final Config config;
    public final SessionRepositoryActions interactor;
    public final FailureMapper resources;
    public final AnalyticsLogger analyticsLogger;
    public final Function0 onBack;
    public final Function0 onClose;
    public final v_2 navigator;

    public SmsConfirmContent(Config config, SessionRepositoryActions sessionRepositoryActions, FailureMapper failureMapper, AnalyticsLogger analyticsLogger, Function0 onBack, Function0 onClose, v_2 navigator) {
        this.config = config;
        this.interactor = sessionRepositoryActions;
        this.resources = failureMapper;
        this.analyticsLogger = analyticsLogger;
        this.onBack = onBack;
        this.onClose = onClose;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.f_2 animatedScope = (androidx.compose.animation.f_2) obj;
        y2.h_2 backStackEntry = (y2.h_2) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        // getClass throws NullPointerException for a null scope or back stack entry.
        animatedScope.getClass();
        backStackEntry.getClass();
        // Without an analyticsLogger the screen receives null rather than a
        // SmsConfirmAnalyticsLogger.
        SmsConfirmAnalyticsLogger smsConfirmAnalyticsLogger = this.analyticsLogger != null ? new SmsConfirmAnalyticsLogger(this.analyticsLogger) : null;

        l_2 composerImpl = (l_2) composer;
        // The cached groups run back, close, navigate here, unlike EmailConfirmContent's
        // navigate-first order; each Q call is paired with a p(false).
        composerImpl.Q(1312616358);
        boolean backChanged = composerImpl.f(this.onBack);
        Object rememberedBack = composerImpl.G();
        s0_2 empty = androidx.compose.runtime.h_2.a;
        // onBack is checked with f and navigator below with h; a reported change or the h_2.a
        // marker causes a new wrapper to be built and stored with a0.
        if (backChanged || rememberedBack == empty) {
            // jh_2 codes 18 and 19 are this screen's back and close wrappers, distinct from 20 and
            // 21 in EmailConfirmContent.
            rememberedBack = new jh_2(18, this.onBack);
            composerImpl.a0(rememberedBack);
        }
        Function0 backAction = (Function0) rememberedBack;
        composerImpl.p(false);
        composerImpl.Q(1312618251);
        boolean closeChanged = composerImpl.f(this.onClose);
        Object rememberedClose = composerImpl.G();
        if (closeChanged || rememberedClose == empty) {
            rememberedClose = new jh_2(19, this.onClose);
            composerImpl.a0(rememberedClose);
        }
        Function0 closeAction = (Function0) rememberedClose;
        composerImpl.p(false);
        composerImpl.Q(1312621185);
        boolean navigatorChanged = composerImpl.h(this.navigator);
        Object rememberedNavigate = composerImpl.G();
        if (navigatorChanged || rememberedNavigate == empty) {
            // Kind 2 of QrAuthNavigationHandler is used here, kind 3 in EmailConfirmContent.
            rememberedNavigate = new QrAuthNavigationHandler(this.navigator, 2);
            composerImpl.a0(rememberedNavigate);
        }
        Function1 navigateAction = (Function1) rememberedNavigate;
        composerImpl.p(false);
        // SmsConfirmScreen takes back, close, then navigate, matching the order they are built
        // above.
        SmsConfirmScreenKt.SmsConfirmScreen(this.config, this.interactor, this.resources, smsConfirmAnalyticsLogger, backAction, closeAction, navigateAction, composerImpl, 8);
        return Unit.a;
    }
}
