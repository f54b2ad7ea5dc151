/*
 * Reduces the password-entry screen: from the current Status and an incoming Command, it returns
 * an h_2 built from the next status and its effects, or null for a status it does not handle. Only
 * PasswordEnterContent and Progress are handled. From content, Submit or PasswordEnterBackAction
 * moves to Progress carrying the typed password. Each of the six handled Progress commands moves
 * back to PasswordEnterContent with that password, attaching a failure only for
 * InvalidPasswordFailureState. When an AnalyticsLoggerHolder is supplied, analytics events are
 * logged before any state change.
 */
package ru.evtatia.sdk.auth.password.enter.impl;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mappers.ProcessTypeMapper;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.analytics.LoginEnterPassword;
import ru.evtatia.sdk.auth.analytics.LoginEnterPasswordSuccess;
import ru.evtatia.sdk.auth.analytics.LoginTapOnLostPassword;
import ru.evtatia.sdk.auth.api.AnalyticsLoggerHolder;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.password.enter.CheckExpiration;
import ru.evtatia.sdk.auth.password.enter.Command;
import ru.evtatia.sdk.auth.password.enter.EnterPasswordSuccess;
import ru.evtatia.sdk.auth.password.enter.InvalidPasswordFailureState;
import ru.evtatia.sdk.auth.password.enter.PasswordChanged;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterBackAction;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterContent;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterFailure;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterIdle;
import ru.evtatia.sdk.auth.password.enter.PasswordEnterRetryAction;
import ru.evtatia.sdk.auth.password.enter.PasswordRecoveryFailure;
import ru.evtatia.sdk.auth.password.enter.PasswordRecoverySuccess;
import ru.evtatia.sdk.auth.password.enter.ProcessTypeCommand;
import ru.evtatia.sdk.auth.password.enter.Progress;
import ru.evtatia.sdk.auth.password.enter.Status;
import ru.evtatia.sdk.auth.password.enter.Submit;
import ru.evtatia.sdk.auth.password.enter.TechnicalContactSupportState;
import util.Lists;

public final class PasswordEnterReducer implements Function2 {
    public final Function2 showState;
    public final Function2 showEffect;
    /**
     * Wrapped in a c_2 and attached to results that keep the current state, including both
     * fallback branches.
     */
    public final Function1 source;
    public final PasswordEnterInteractor interactor;
    /**
     * May be null. Then the analytics block is skipped and reduction still runs.
     */
    public final AnalyticsLoggerHolder analytics;

    public PasswordEnterReducer(Function2 showState, Function2 showEffect, Function1 source, PasswordEnterInteractor interactor, AnalyticsLoggerHolder analytics) {
        this.showState = showState;
        this.showEffect = showEffect;
        this.source = source;
        this.interactor = interactor;
        this.analytics = analytics;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both casts throw ClassCastException if the caller passes other types.
        Status status = (Status) p1;
        Command command = (Command) p2;
        AnalyticsLoggerHolder analyticsHolder = this.analytics;
        // Report analytics events for the incoming command before reducing it
        if (analyticsHolder != null) {
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) analyticsHolder.logger;
            // In the content state, a ProcessTypeCommand with LOGIN logs LoginEnterPassword and a
            // PasswordEnterBackAction logs LoginTapOnLostPassword. Other commands log nothing.
            if (status instanceof PasswordEnterContent) {
                if ((command instanceof ProcessTypeCommand) && ((ProcessTypeCommand) command).processType == ProcessType.LOGIN) {
                    analyticsLogger.onNewEvent(LoginEnterPassword.INSTANCE);
                } else if (command instanceof PasswordEnterBackAction) {
                    analyticsLogger.onNewEvent(LoginTapOnLostPassword.INSTANCE);
                }
            } else if (status instanceof Progress) {
                // Success is logged only when the command's process, converted by
                // ProcessTypeMapper.processTypeOf, is LOGIN; other process types log nothing.
                if ((command instanceof EnterPasswordSuccess) && ProcessTypeMapper.processTypeOf(((EnterPasswordSuccess) command).getProcess()) == ProcessType.LOGIN) {
                    analyticsLogger.onNewEvent(LoginEnterPasswordSuccess.INSTANCE);
                }
            } else {
                // With analytics present, an unhandled status stops here: e0_2.p() is called and
                // null is returned before any reduction. Without analytics, the same outcome is
                // reached at the end of the method.
                e0_2.p();
                return null;
            }
        }
        Function1 source = this.source;
        if (status instanceof PasswordEnterContent) {
            PasswordEnterContent content = (PasswordEnterContent) status;
            String password = content.password;
            // Typing replaces the content with the new password and null as its failure, so any
            // failure shown earlier is cleared.
            if (command instanceof PasswordChanged) {
                PasswordChanged passwordChanged = (PasswordChanged) command;
                // The holder is created first so that FirstValueLambda receives it. The h_2 result
                // is then read from holder.a and holder.b, so effects must be added before that
                // read.
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new PasswordEnterContent(passwordChanged.getPassword(), null));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new FirstValueLambda(this, holder));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            // The expiration check keeps the content unchanged and returns two c_2 effects in
            // order: source first, then a RetryDelayLambda holding the command.
            if (command instanceof CheckExpiration) {
                List list = new ArrayList<>();
                list.add(new ru.evtatia.sdk.march.c_2(source));
                Function1 checkExpiration = new RetryDelayLambda(this, command);
                list.add(new ru.evtatia.sdk.march.c_2(checkExpiration));
                return new ru.evtatia.sdk.march.h_2(content, list);
            }
            // Submit moves to Progress with the current password and registers SubmitAction (given
            // the holder) followed by CommandExecutionLambda (given the command).
            if (command instanceof Submit) {
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new Progress(password));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new SubmitAction(this, holder));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new CommandExecutionLambda(this, command));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            // Retry and idle both keep the content and return a d_2 effect followed by
            // c_2(source). They differ only in the lambda that d_2 wraps: OpenScreenLambda here,
            // SubmitEventLambda below.
            if (command instanceof PasswordEnterRetryAction) {
                List list = new ArrayList<>();
                Function1 openScreen = new OpenScreenLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(openScreen));
                list.add(new ru.evtatia.sdk.march.c_2(source));
                return new ru.evtatia.sdk.march.h_2(content, list);
            }
            if (command instanceof PasswordEnterIdle) {
                List list = new ArrayList<>();
                Function1 submitEvent = new SubmitEventLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(submitEvent));
                list.add(new ru.evtatia.sdk.march.c_2(source));
                return new ru.evtatia.sdk.march.h_2(content, list);
            }
            // The back action also enters Progress with the current password, as Submit does, but
            // registers ProgressAction and FetchStateLambda as its effects.
            if (command instanceof PasswordEnterBackAction) {
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new Progress(password));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new ProgressAction(this, holder));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new FetchStateLambda(this));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            // Any other command leaves the content as it is, with a single c_2(source) effect.
            return new ru.evtatia.sdk.march.h_2(content, Lists.of(new ru.evtatia.sdk.march.c_2(source)));
        }
        if (status instanceof Progress) {
            Progress progress = (Progress) status;
            // The password is carried through Progress so that each return to content restores it,
            // e.g. Progress("abc") plus EnterPasswordSuccess gives PasswordEnterContent("abc",
            // null).
            String password = progress.getPassword();
            if (command instanceof EnterPasswordSuccess) {
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new PasswordEnterContent(password, null));
                // Result branches that take an async effect register it, built from the command,
                // before a synchronous effect built from the holder.
                ru.evtatia.sdk.march.MarchKt.addAsyncEffect(holder, new ShowPasswordLambda(this, command));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new SecondValueLambda(this, holder));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            if (command instanceof PasswordRecoverySuccess) {
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new PasswordEnterContent(password, null));
                ru.evtatia.sdk.march.MarchKt.addAsyncEffect(holder, (Function1<Continuation<Object>, Object>) c -> EmitPasswordStateLambdaKt.emitPasswordState(this, command, c));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new ThirdValueLambda(this, holder));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            if (command instanceof PasswordEnterFailure) {
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new PasswordEnterContent(password, null));
                ru.evtatia.sdk.march.MarchKt.addAsyncEffect(holder, (Function1<Continuation<Object>, Object>) c -> EmitRequestLambdaKt.emitRequest(this, command, c));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new FailureAction(this, holder));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            if (command instanceof InvalidPasswordFailureState) {
                // Only this branch carries a value into the new content: the command's failure
                // becomes the second argument, which every other branch sets to null.
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new PasswordEnterContent(password, ((InvalidPasswordFailureState) command).failure));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new FourthValueLambda(this, holder));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            if (command instanceof PasswordRecoveryFailure) {
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new PasswordEnterContent(password, null));
                ru.evtatia.sdk.march.MarchKt.addAsyncEffect(holder, new ShowFailureAction(this, command));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, new CheckExpirationAction(this, holder));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            // The technical-support result builds its async effect from the reducer alone, not
            // from the command, and its other effect through ForwardActionLambdaKt.forwardAction
            // with the holder.
            if (command instanceof TechnicalContactSupportState) {
                ru.evtatia.sdk.march.StateHolder holder = new ru.evtatia.sdk.march.StateHolder(new PasswordEnterContent(password, null));
                ru.evtatia.sdk.march.MarchKt.addAsyncEffect(holder, new ShowNextStepAction(this));
                ru.evtatia.sdk.march.MarchKt.addEffect(holder, (Function1<Continuation<Object>, Object>) c -> ForwardActionLambdaKt.forwardAction(this, holder, c));
                return new ru.evtatia.sdk.march.h_2(holder.a, holder.b);
            }
            // Unlisted commands keep the same Progress object, with a single c_2(source) effect.
            return new ru.evtatia.sdk.march.h_2(progress, Lists.of(new ru.evtatia.sdk.march.c_2(source)));
        }
        // Reached for any status other than PasswordEnterContent or Progress when analytics is
        // null.
        e0_2.p();
        return null;
    }
}
