/*
 * Supplies the composable content of EntryPointActivity in two layers chosen by kind. The default
 * kind reads the activity's Config and passes its style, plus a remembered composable lambda
 * wrapping a kind 0 instance with the same activity and dependencies, to c_2.a. Kind 0 builds the
 * four flow dependencies from the auth repository and takes the config, failure mapper and shared
 * analytics logger. It caches success and close callbacks and hands everything to TwoFaNavHost.
 * Both kinds skip their body when the composer allows skipping.
 */
package ru.evtatia.sdk.two_fa;

import androidx.compose.runtime.Composer;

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
        Composer composerImpl;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipping needs the two low flag bits to equal 2 and the composer to report
                // skipping: flags 2 or 6 can skip, while flags 1 or 3 always run the body.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AnalyticsDependencies analyticsDependencies = this.dependencies;
                // authRepository() is called once per holder, four times in all, so each holder
                // gets whatever that call returns at that moment.
                EntryPointDependencies entryPointDependencies = new EntryPointDependencies(analyticsDependencies.authRepository());
                SessionRepositoryActions sessionRepositoryActions = new SessionRepositoryActions(analyticsDependencies.authRepository());
                PhoneCallDependencies phoneCallDependencies = new PhoneCallDependencies(analyticsDependencies.authRepository());
                EmailConfirmActionHandler emailConfirmActionHandler = new EmailConfirmActionHandler(analyticsDependencies.authRepository());
                EntryPointActivity entryPointActivity = this.activity;
                Config config = (Config) entryPointActivity.configLazy.getValue();
                FailureMapper failureMapper = entryPointActivity.activityHelper;
                // The logger is read from EvtaTiaTwoFa.INSTANCE on each run of this body, not from
                // dependencies, and may be null since the screens check for that.
                AnalyticsLogger analyticsLogger = EvtaTiaTwoFa.INSTANCE.getTwoFaAnalyticsLogger();

                composerImpl = composer;
                composerImpl.startReplaceGroup(-752924113);
                boolean changed = composerImpl.changedInstance(entryPointActivity);
                Object remembered = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Both callbacks are rebuilt only when changedInstance reports a different
                // activity or nothing is stored yet; otherwise the stored objects are reused
                // across recompositions.
                if (changed || remembered == empty) {
                    // Kind 1 of EntryPointActivityAction sets RESULT_OK and finishes the activity,
                    // so this is the success path handed to TwoFaNavHost.
                    remembered = new EntryPointActivityAction(entryPointActivity, 1);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onSuccess = (Function0) remembered;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-752919694);
                boolean changedFinish = composerImpl.changedInstance(entryPointActivity);
                Object rememberedFinish = composerImpl.rememberedValue();
                if (changedFinish || rememberedFinish == empty) {
                    FinishEntryPointAction finishReference = new FinishEntryPointAction(entryPointActivity);
                    composerImpl.updateRememberedValue(finishReference);
                    rememberedFinish = finishReference;
                }
                Function0 onClose = (Function0) rememberedFinish;
                composerImpl.endReplaceGroup();
                // onSuccess and onClose go in that order after the analytics logger, followed by
                // the composer and the flag value 32768.
                TwoFaNavHostKt.TwoFaNavHost(entryPointDependencies, sessionRepositoryActions, phoneCallDependencies, emailConfirmActionHandler, config, failureMapper, analyticsLogger, onSuccess, (Function0) onClose, composerImpl, 32768);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer2).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A new inner EntryPointContent is created on each run and given to
                // rememberComposableLambda with key 1494534560 and true; the style comes from the
                // same configLazy that kind 0 reads.
                io.bidmachine.media3.common.audio.c_2.a(((Config) this.activity.configLazy.getValue()).getStyle(), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1494534560, true, new EntryPointContent(this.activity, this.dependencies, 0), composer2, 54), composer2, 56);
                return Unit.INSTANCE;
        }
    }
}
