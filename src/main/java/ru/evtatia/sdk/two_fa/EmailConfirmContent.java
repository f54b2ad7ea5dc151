/*
 * Renders the email confirmation destination when called with an animated scope, a back stack
 * entry, a composer and an int. It wraps the optional analytics logger and caches three callbacks
 * in the composer: a navigation handler built from navigator, and wrappers around onBack and
 * onClose. It passes them with the config, interactor and failure mapper to EmailConfirmScreen.
 * Each cached callback is rebuilt only when its source is reported changed or nothing has been
 * stored yet.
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
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

import y2.v_2;

public final class EmailConfirmContent implements Function4 {
    public final AnalyticsLogger analyticsLogger;
    public final Config config;
    public final EmailConfirmActionHandler interactor;
    public final FailureMapper resources;
    public final v_2 navigator;
    public final Function0 onBack;
    public final Function0 onClose;

    public EmailConfirmContent(AnalyticsLogger analyticsLogger, Config config, EmailConfirmActionHandler emailConfirmActionHandler, FailureMapper failureMapper, v_2 navigator, Function0 onBack, Function0 onClose) {
        this.analyticsLogger = analyticsLogger;
        this.config = config;
        this.interactor = emailConfirmActionHandler;
        this.resources = failureMapper;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onClose = onClose;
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
        // A missing analyticsLogger gives EmailConfirmScreen a null logger instead of a wrapper.
        EmailConfirmAnalyticsLogger emailConfirmAnalyticsLogger = this.analyticsLogger != null ? new EmailConfirmAnalyticsLogger(this.analyticsLogger) : null;

        l_2 composerImpl = (l_2) composer;
        // Each Q call is paired with a p(false) after its callback is cached; the three pairs,
        // with distinct keys, run in the order navigate, back, close.
        composerImpl.Q(1312641379);
        boolean navigatorChanged = composerImpl.h(this.navigator);
        Object rememberedNavigate = composerImpl.G();
        s0_2 empty = androidx.compose.runtime.h_2.a;
        // The handler is rebuilt when h reports navigator changed or the read value is the h_2.a
        // marker, and is then stored with a0 so later calls get the same object back.
        if (navigatorChanged || rememberedNavigate == empty) {
            // QrAuthNavigationHandler kind 3 is used here, while SmsConfirmContent builds the same
            // class with kind 2.
            rememberedNavigate = new QrAuthNavigationHandler(this.navigator, 3);
            composerImpl.a0(rememberedNavigate);
        }
        Function1 navigateAction = (Function1) rememberedNavigate;
        composerImpl.p(false);
        composerImpl.Q(1312636582);
        // The Function0 callbacks are checked with f, whereas navigator above is checked with h.
        boolean backChanged = composerImpl.f(this.onBack);
        Object rememberedBack = composerImpl.G();
        if (backChanged || rememberedBack == empty) {
            // jh_2 codes 20 and 21 wrap onBack and onClose; SmsConfirmContent uses 18 and 19 for
            // its own pair.
            rememberedBack = new jh_2(20, this.onBack);
            composerImpl.a0(rememberedBack);
        }
        Function0 backAction = (Function0) rememberedBack;
        composerImpl.p(false);
        composerImpl.Q(1312638475);
        boolean closeChanged = composerImpl.f(this.onClose);
        Object rememberedClose = composerImpl.G();
        if (closeChanged || rememberedClose == empty) {
            rememberedClose = new jh_2(21, this.onClose);
            composerImpl.a0(rememberedClose);
        }
        Function0 closeAction = (Function0) rememberedClose;
        composerImpl.p(false);
        // Argument order matters: EmailConfirmScreen takes navigate before back and close, unlike
        // SmsConfirmScreen, which takes back, close, navigate.
        EmailConfirmScreenKt.EmailConfirmScreen(this.config, this.interactor, this.resources, emailConfirmAnalyticsLogger, navigateAction, backAction, closeAction, composerImpl, 8);
        return Unit.a;
    }
}
