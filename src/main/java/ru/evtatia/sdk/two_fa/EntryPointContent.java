package ru.evtatia.sdk.two_fa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.s0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SessionRepositoryActions;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;

/**
 * The default kind wraps content in the config's style and composes a kind 0 instance inside it.
 * Kind 0 builds the dependencies and the nav host.
 */
public final class EntryPointContent implements Function2 {
    public final int kind;
    public final AnalyticsDependencies dependencies;
    public final EntryPointActivity activity;

    public EntryPointContent(EntryPointActivity entryPointActivity, AnalyticsDependencies analyticsDependencies, int i) {
        this.kind = i;
        this.dependencies = analyticsDependencies;
        this.activity = entryPointActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        l_2 composerImpl;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Low bits equal to 2 (for example flags 6, since 6 & 3 = 2) together with x() let
                // the whole body be skipped through K().
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (l_2) composer).x()) {
                    composerImpl.K();
                    return Unit.a;
                }
                AnalyticsDependencies analyticsDependencies = this.dependencies;
                // These four objects are not remembered. Every composition that is not skipped
                // creates new ones, each with its own authRepository() call.
                EntryPointDependencies entryPointDependencies = new EntryPointDependencies(analyticsDependencies.authRepository());
                SessionRepositoryActions sessionRepositoryActions = new SessionRepositoryActions(analyticsDependencies.authRepository());
                PhoneCallDependencies phoneCallDependencies = new PhoneCallDependencies(analyticsDependencies.authRepository());
                EmailConfirmActionHandler emailConfirmActionHandler = new EmailConfirmActionHandler(analyticsDependencies.authRepository());
                EntryPointActivity entryPointActivity = this.activity;
                Config config = (Config) entryPointActivity.config$delegate.getValue();
                FailureMapper failureMapper = entryPointActivity.activityHelper;
                AnalyticsLogger analyticsLogger = EvtaTiaTwoFa.INSTANCE.getTwoFaAnalyticsLogger$two_fa_release();

                composerImpl = (l_2) composer;
                composerImpl.Q(-752924113);
                boolean changed = composerImpl.h(entryPointActivity);
                Object remembered = composerImpl.G();
                s0_2 empty = androidx.compose.runtime.h_2.a;
                // The success action is cached per activity instance. It is rebuilt only when h
                // reports the activity changed or the slot is still empty.
                if (changed || remembered == empty) {
                    remembered = new EntryPointActivityAction(entryPointActivity, 1);
                    composerImpl.a0(remembered);
                }
                Function0 onSuccess = (Function0) remembered;
                composerImpl.p(false);
                composerImpl.Q(-752919694);
                boolean changedFinish = composerImpl.h(entryPointActivity);
                Object rememberedFinish = composerImpl.G();
                if (changedFinish || rememberedFinish == empty) {
                    // The close action is a reference to the activity's finish(). It is cached and
                    // rebuilt under the same rule as onSuccess.
                    FunctionReference finishReference = new FunctionReference(0, entryPointActivity, EntryPointActivity.class, "finish", "finish()V", 0);
                    composerImpl.a0(finishReference);
                    rememberedFinish = finishReference;
                }
                cg.g_2 onClose = (cg.g_2) rememberedFinish;
                composerImpl.p(false);
                TwoFaNavHostKt.TwoFaNavHost(entryPointDependencies, sessionRepositoryActions, phoneCallDependencies, emailConfirmActionHandler, config, failureMapper, analyticsLogger, onSuccess, (Function0) onClose, composerImpl, 32768);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (l_2) composer2).x()) {
                    composerImpl.K();
                    return Unit.a;
                }
                // A new kind 0 content object is made on each pass, under the fixed key
                // 1494534560.
                io.bidmachine.media3.common.audio.c_2.a(((Config) this.activity.config$delegate.getValue()).getStyle(), androidx.compose.runtime.internal.b_2.b(1494534560, new EntryPointContent(this.activity, this.dependencies, 0), composer2), composer2, 56);
                return Unit.a;
        }
    }
}
