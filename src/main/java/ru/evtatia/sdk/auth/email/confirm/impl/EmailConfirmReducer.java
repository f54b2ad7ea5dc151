/*
 * A reducer for the email confirmation screen, exposed as a Kotlin Function2 of state and action.
 * It first logs analytics for certain state and action pairs. It then dispatches on the state type
 * (Invalid, Valid or Progress) and on the action type to build the next state and its list of
 * effect objects. Each branch either keeps the same state instance with a hand-built list, or
 * creates a new state, wraps it in a g_2 builder and registers one or two lambdas on it. Every
 * lambda receives this reducer, so it can reach the reducer's fields.
 */
package ru.evtatia.sdk.auth.email.confirm.impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import effects.EffectLists;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordConfirmEmail;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSentEmailCode;
import ru.evtatia.sdk.auth.analytics.RegistrationConfirmEmail;
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSentEmailCode;
import ru.evtatia.sdk.auth.analytics.RegistrationTapOnAnotherEmail;
import ru.evtatia.sdk.auth.api.AuthProcess;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess;
import ru.evtatia.sdk.auth.api.model.ProcessError;
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess;
import ru.evtatia.sdk.auth.email.confirm.CheckExpiration;
import ru.evtatia.sdk.auth.email.confirm.CodeEntered;
import ru.evtatia.sdk.auth.email.confirm.CodeInputState;
import ru.evtatia.sdk.auth.email.confirm.CodeInvalid;
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailFail;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailState;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailState2;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess;
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError;
import ru.evtatia.sdk.auth.email.confirm.DismissLambdaEvent;
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmBackAction;
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmDismissAction;
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmRetryAction;
import ru.evtatia.sdk.auth.email.confirm.ForgotEmailSuccess;
import ru.evtatia.sdk.auth.email.confirm.Invalid;
import ru.evtatia.sdk.auth.email.confirm.OffersChecked;
import ru.evtatia.sdk.auth.email.confirm.ProcessTypeReceived;
import ru.evtatia.sdk.auth.email.confirm.Progress;
import ru.evtatia.sdk.auth.email.confirm.Valid;

/**
 * Turns the current confirm-email state and an incoming action into the next state
 * and its commands; logs analytics events on the way.
 */
public final class EmailConfirmReducer implements Function2 {
    /**
     * invoke reads none of dependencies, stateHandler or eventHandler directly; the lambdas it
     * creates receive this reducer and may reach them.
     */
    public final ConfirmEmailRepository dependencies;
    /**
     * May be null, in which case invoke skips all analytics logging but still computes the
     * transition.
     */
    public final EmailConfirmAnalytics analytics;
    /**
     * Appended as the last entry of every list that invoke builds by hand, and passed to
     * EffectLists.ofSource when an action matches no branch.
     */
    public final Function1 effectHandler;
    public final Function2 stateHandler;
    public final Function2 eventHandler;

    public EmailConfirmReducer(Function2 stateHandler,
                               Function2 eventHandler,
                               Function1 effectHandler,
                               ConfirmEmailRepository dependencies,
                               EmailConfirmAnalytics analytics) {
        this.stateHandler = stateHandler;
        this.eventHandler = eventHandler;
        this.effectHandler = effectHandler;
        this.dependencies = dependencies;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both casts are unchecked: a state that is not a ConfirmEmailState, or an action that is
        // not a CodeValidationResult, throws ClassCastException before any logging.
        ConfirmEmailState state = (ConfirmEmailState) o;
        CodeValidationResult event = (CodeValidationResult) o1;
        // Logging runs before the transition and does not alter it; it depends only on the
        // incoming state and action.
        if (analytics != null) {
            AnalyticsLogger logger = analytics.logger;
            if (state instanceof Invalid) {
                // Only ProcessTypeReceived in the Invalid state logs a screen event: ENROLLMENT
                // and REGISTRATION share the registration event, PASSWORD_RECOVERY has its own,
                // and any other type logs nothing.
                if (event instanceof ProcessTypeReceived) {
                    ProcessType processType = ((ProcessTypeReceived) event).processType;
                    switch (processType) {
                        case ENROLLMENT:
                        case REGISTRATION:
                            logger.onNewEvent(RegistrationConfirmEmail.INSTANCE);
                            break;
                        case PASSWORD_RECOVERY:
                            logger.onNewEvent(RecoveryPasswordConfirmEmail.INSTANCE);
                            break;
                        default:
                            break;
                    }
                }
            } else if (state instanceof Progress && event instanceof ConfirmEmailSuccess) {
                AuthProcess process = ((ConfirmEmailSuccess) event).process;
                // Logged only once the process has moved past the ConfirmEmail step: an
                // EnrollmentProcess whose step is still ConfirmEmail logs nothing, while any other
                // step, null included, logs the registration code-sent event.
                if (process instanceof EnrollmentProcess && !"ConfirmEmail".equals(((EnrollmentProcess) process).getStep())) {
                    logger.onNewEvent(RegistrationSuccessSentEmailCode.INSTANCE);
                } else if (process instanceof PasswordRecoveryProcess
                        && !"ConfirmEmail".equals(((PasswordRecoveryProcess) process).getStep())) {
                    logger.onNewEvent(RecoveryPasswordSuccessSentEmailCode.INSTANCE);
                }
            }
            // Checked outside the per-state branches, so a retry action is logged whatever the
            // current state is.
            if (event instanceof EmailConfirmRetryAction) {
                logger.onNewEvent(RegistrationTapOnAnotherEmail.INSTANCE);
            }
        }
        Function1 effectHandler = this.effectHandler;
        // Within each state block the action checks run in order and the first instanceof match
        // wins, so the order matters if one action type extends another.
        if (state instanceof Invalid) {
            Invalid invalid = (Invalid) state;
            int secretLength = invalid.secretLength;
            String code = invalid.code;
            boolean offersIsChecked = invalid.offersIsChecked;
            // Keeps the same Invalid instance and returns a two-entry list: a c_2 around
            // CodeStateLambda, which receives the action, followed by effectHandler.
            if (event instanceof CodeInputState) {
                List list = new ArrayList<>();
                CodeStateLambda validation = new CodeStateLambda(this, event);
                list.add(new ru.evtatia.sdk.march.c_2(validation));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(invalid, list);
            }
            // The error is reset to null, and both code and secretLength come from the event while
            // offersIsChecked carries over: Invalid with code 12, some error, consent true and
            // length 4, given CodeEntered with code 1234 and length 6, becomes Valid(1234, null,
            // true, 6).
            if (event instanceof CodeEntered) {
                CodeEntered codeEntered = (CodeEntered) event;
                String enteredCode = codeEntered.code;
                int enteredLength = codeEntered.secretLength;
                Valid valid = new Valid(enteredCode, null, offersIsChecked, enteredLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(valid);
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Only the code is taken from the event; secretLength stays the state's and the error
            // is cleared.
            if (event instanceof CodeInvalid) {
                Invalid copy = new Invalid(((CodeInvalid) event).code, null, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(copy);
                ru.evtatia.sdk.march.a_2.b(builder, new ResendInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Moves to Progress with the stored code whatever offersIsChecked or the error hold;
            // Progress has no error field, so the error is dropped. ConfirmInputLambda is
            // registered first, then ConfirmCodeAction with the action.
            if (event instanceof ConfirmEmailAction) {
                Progress progress = new Progress(code, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(progress);
                ru.evtatia.sdk.march.a_2.b(builder, new ConfirmInputLambda(this, builder));
                ru.evtatia.sdk.march.a_2.b(builder, new ConfirmCodeAction(this, event));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Same move to Progress as the confirm action, but registers InputActionLambda and
            // then ResendCodeAction with the action.
            if (event instanceof ConfirmEmailEvent) {
                Progress progress = new Progress(code, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(progress);
                ru.evtatia.sdk.march.a_2.b(builder, new InputActionLambda(this, builder));
                ru.evtatia.sdk.march.a_2.b(builder, new ResendCodeAction(this, event));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // The state stays the same instance; the list holds a d_2 around
            // ConstantNavigateLambda, then effectHandler.
            if (event instanceof EmailConfirmDismissAction) {
                List list = new ArrayList<>();
                ConstantNavigateLambda back = new ConstantNavigateLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(back));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(invalid, list);
            }
            // Only the consent flag changes: code, secretLength and the current error are copied,
            // whereas code events clear the error.
            if (event instanceof OffersChecked) {
                Invalid copy = new Invalid(code, invalid.error, ((OffersChecked) event).isChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(copy);
                ru.evtatia.sdk.march.a_2.b(builder, new RetryInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Same shape as the dismiss branch, but the d_2 wraps ConstantCloseLambda.
            if (event instanceof EmailConfirmRetryAction) {
                List list = new ArrayList<>();
                ConstantCloseLambda changeEmail = new ConstantCloseLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(changeEmail));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(invalid, list);
            }
            // Fallback for any other action: the state is kept and only effectHandler is wrapped
            // by EffectLists.ofSource.
            return new ru.evtatia.sdk.march.h_2(invalid, EffectLists.ofSource(effectHandler));
        }
        if (state instanceof Valid) {
            Valid valid = (Valid) state;
            int secretLength = valid.secretLength;
            String code = valid.code;
            boolean offersIsChecked = valid.offersIsChecked;
            // Same shape as the Invalid branch, keeping the current Valid instance.
            if (event instanceof CodeInputState) {
                List list = new ArrayList<>();
                CodeStateLambda timer = new CodeStateLambda(this, event);
                list.add(new ru.evtatia.sdk.march.c_2(timer));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(valid, list);
            }
            // Only the code comes from the event and secretLength stays the state's, whereas the
            // Invalid block takes both from CodeEntered.
            if (event instanceof CodeEntered) {
                Valid copy = new Valid(((CodeEntered) event).code, null, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(copy);
                ru.evtatia.sdk.march.a_2.b(builder, new CancelInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Drops back to Invalid with code and secretLength from the event and the error
            // cleared; the consent flag carries over.
            if (event instanceof CodeInvalid) {
                CodeInvalid codeInvalid = (CodeInvalid) event;
                String invalidCode = codeInvalid.code;
                int invalidLength = codeInvalid.secretLength;
                Invalid invalid = new Invalid(invalidCode, null, offersIsChecked, invalidLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(invalid);
                ru.evtatia.sdk.march.a_2.b(builder, new ProcessInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Among the state blocks only Valid checks for CheckExpiration; the state is kept and
            // ExpiryCheckLambda receives the action.
            if (event instanceof CheckExpiration) {
                List list = new ArrayList<>();
                ExpiryCheckLambda expiration = new ExpiryCheckLambda(this, event);
                list.add(new ru.evtatia.sdk.march.c_2(expiration));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(valid, list);
            }
            // ResendRequestLambda receives the Valid state from before the move, not the new
            // Progress, together with the action.
            if (event instanceof ConfirmEmailState2) {
                Progress progress = new Progress(code, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(progress);
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                ru.evtatia.sdk.march.a_2.b(builder, new ResendRequestLambda(this, valid, event));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // The state is kept; the list holds a d_2 around ConstantDismissLambda ahead of
            // effectHandler.
            if (event instanceof EmailConfirmBackAction) {
                List list = new ArrayList<>();
                ConstantDismissLambda expired = new ConstantDismissLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(expired));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(valid, list);
            }
            // The confirm and resend actions both move to Progress with the stored code and
            // register ValidateInputLambda first; they differ only in the second lambda.
            if (event instanceof ConfirmEmailAction) {
                Progress progress = new Progress(code, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(progress);
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                ru.evtatia.sdk.march.a_2.b(builder, new ConfirmEmailLambda(this, event));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            if (event instanceof ConfirmEmailEvent) {
                Progress progress = new Progress(code, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(progress);
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                ru.evtatia.sdk.march.a_2.b(builder, new ResendLambda(this, event));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Among the state blocks only Valid checks for DismissLambdaEvent; the state is kept
            // and a d_2 around DismissLambda precedes effectHandler.
            if (event instanceof DismissLambdaEvent) {
                List list = new ArrayList<>();
                DismissLambda dismiss = new DismissLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(dismiss));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(valid, list);
            }
            if (event instanceof EmailConfirmDismissAction) {
                List list = new ArrayList<>();
                ConstantNavigateLambda dismiss = new ConstantNavigateLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(dismiss));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(valid, list);
            }
            // Only the consent flag is replaced; code, secretLength and the existing error are
            // copied.
            if (event instanceof OffersChecked) {
                Valid copy = new Valid(code, valid.error, ((OffersChecked) event).isChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(copy);
                ru.evtatia.sdk.march.a_2.b(builder, new SubmitInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // A retry in Valid wraps ShowErrorAction, not the ConstantCloseLambda used in the
            // Invalid block.
            if (event instanceof EmailConfirmRetryAction) {
                List list = new ArrayList<>();
                ShowErrorAction alternative = new ShowErrorAction(this);
                list.add(new ru.evtatia.sdk.march.d_2(alternative));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(valid, list);
            }
            // Fallback: the Valid state is kept and only effectHandler is wrapped.
            return new ru.evtatia.sdk.march.h_2(valid, EffectLists.ofSource(effectHandler));
        }
        // Progress stores no error, and every transition out of it rebuilds Valid or Invalid from
        // its own code, consent flag and secretLength.
        if (state instanceof Progress) {
            Progress progress = (Progress) state;
            boolean offersIsChecked = progress.offersIsChecked;
            int secretLength = progress.secretLength;
            String code = progress.code;
            // ShowCodeSentAction, which receives the success action and the old Progress, is
            // registered through a_2.d before ValidateInputLambda is registered through a_2.b.
            if (event instanceof ConfirmEmailSuccess) {
                Valid valid = new Valid(code, null, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(valid);
                ru.evtatia.sdk.march.a_2.d(builder, new ShowCodeSentAction(this, event, progress));
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // The only transition that stores an error: the ProcessError from the failure becomes
            // the new Invalid state's error.
            if (event instanceof ConfirmEmailFail) {
                ProcessError error = ((ConfirmEmailFail) event).error;
                Invalid invalid = new Invalid(code, error, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(invalid);
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // The state stays in Progress; the list holds three entries in this order: a d_2
            // around ShowTimerAction with the action, a c_2 around ValidateCodeAction with the
            // current Progress, then effectHandler.
            if (event instanceof ConfirmEmailTechnicalError) {
                List list = new ArrayList<>();
                ShowTimerAction status = new ShowTimerAction(this, event);
                list.add(new ru.evtatia.sdk.march.d_2(status));
                ValidateCodeAction message = new ValidateCodeAction(this, progress);
                list.add(new ru.evtatia.sdk.march.c_2(message));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(progress, list);
            }
            // The event's code is not read here: the new Valid takes code and secretLength from
            // Progress.
            if (event instanceof CodeEntered) {
                Valid valid = new Valid(code, null, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(valid);
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // As with CodeEntered, the event's code is ignored and the Progress values carry over
            // into Invalid.
            if (event instanceof CodeInvalid) {
                Invalid invalid = new Invalid(code, null, offersIsChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(invalid);
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // secretLength is set to 0 rather than copied, so a Progress with length 6 becomes a
            // Valid with length 0; ShowResendAction gets the action and the old Progress.
            if (event instanceof ForgotEmailSuccess) {
                Valid valid = new Valid(code, null, offersIsChecked, 0);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(valid);
                ru.evtatia.sdk.march.a_2.d(builder, new ShowResendAction(this, event, progress));
                ru.evtatia.sdk.march.a_2.b(builder, new ValidateInputLambda(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            if (event instanceof EmailConfirmDismissAction) {
                List list = new ArrayList<>();
                ConstantNavigateLambda dismiss = new ConstantNavigateLambda(this);
                list.add(new ru.evtatia.sdk.march.d_2(dismiss));
                list.add(new ru.evtatia.sdk.march.c_2(effectHandler));
                return new ru.evtatia.sdk.march.h_2(progress, list);
            }
            // Only the consent flag is replaced, and the state stays Progress with its code and
            // secretLength.
            if (event instanceof OffersChecked) {
                boolean isChecked = ((OffersChecked) event).isChecked;
                Progress checked = new Progress(code, isChecked, secretLength);
                ru.evtatia.sdk.march.g_2 builder = new ru.evtatia.sdk.march.g_2(checked);
                ru.evtatia.sdk.march.a_2.b(builder, new ForwardInputAction(this, builder));
                return new ru.evtatia.sdk.march.h_2(builder.a, builder.b);
            }
            // Fallback: the Progress state is kept and only effectHandler is wrapped.
            return new ru.evtatia.sdk.march.h_2(progress, EffectLists.ofSource(effectHandler));
        }
        // Reached only when the state is none of Invalid, Valid or Progress; after this call the
        // method returns null.
        com.mbridge.msdk.thrid.okhttp.e0_2.p();
        return null;
    }
}
