/*
 * Each call first records analytics when an analytics holder is present, then selects a branch by
 * state type and event type and returns the resulting Transition. Branches that keep the state
 * build a plain list of effects, an effect lambda followed by a SyncEffect of commandHandler, and
 * return the incoming state object. Branches that change state wrap the new Content or Progress in
 * a StateHolder, register lambdas that receive that holder or the event, and read state and
 * effects back from it. Every lambda is given this, so all of them share the handlers and fields
 * held here.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl;

import mappers.ProcessTypeMapper;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import java.util.ArrayList;
import java.util.List;

import util.Lists;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.analytics.LoginEnterSmsCode;
import ru.evtatia.sdk.auth.analytics.LoginSuccessSentSmsCode;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordEnterSmsCode;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSentSmsCode;
import ru.evtatia.sdk.auth.analytics.RegistrationEnterSmsCode;
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSentSmsCode;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmAnalytics;
import ru.evtatia.sdk.auth.phone.confirm.BackInput;
import ru.evtatia.sdk.auth.phone.confirm.ChangePhoneInput;
import ru.evtatia.sdk.auth.phone.confirm.CodeChanged;
import ru.evtatia.sdk.auth.phone.confirm.CodeInvalid;
import ru.evtatia.sdk.auth.phone.confirm.CodeValid;
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent;
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess;
import ru.evtatia.sdk.auth.phone.confirm.ConfirmStarted;
import ru.evtatia.sdk.auth.phone.confirm.ConfirmState;
import ru.evtatia.sdk.auth.phone.confirm.Content;
import ru.evtatia.sdk.auth.phone.confirm.ErrorResult;
import ru.evtatia.sdk.auth.phone.confirm.ForgotPhoneSuccess;
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmBackAction;
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmReady;
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmRetryAction;
import ru.evtatia.sdk.auth.phone.confirm.Progress;
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError;
import ru.evtatia.sdk.march.AsyncEffect;
import ru.evtatia.sdk.march.StateHolder;
import ru.evtatia.sdk.march.StateHolderOps;
import ru.evtatia.sdk.march.SyncEffect;
import ru.evtatia.sdk.march.Transition;

/**
 * Reducer for SMS-code confirmation. It maps the current state and an event to a Transition
 * holding the next state and its effects. Only Content and Progress are handled.
 */
public final class SmsCodeConfirmReducer implements Function2 {
    /**
     * Optional: when null, no analytics are logged and invoke goes straight to the transition
     * logic.
     */
    public final EmailConfirmAnalytics analyticsHolder;
    /**
     * invoke never reads this directly; the effect lambdas can reach it through the this reference
     * they receive.
     */
    public final PhoneConfirmInteractor dependencies;
    public final Function2 enterCodeHandler;
    /**
     * Appended as a SyncEffect, always last, to every plain-list transition and to both fallbacks;
     * the StateHolder-based transitions do not add it.
     */
    public final Function1 commandHandler;
    public final Function2 sendCodeHandler;

    public SmsCodeConfirmReducer(Function2 enterCodeHandler,
                                 Function2 sendCodeHandler,
                                 Function1 commandHandler,
                                 PhoneConfirmInteractor dependencies,
                                 EmailConfirmAnalytics analyticsHolder) {
        this.enterCodeHandler = enterCodeHandler;
        this.sendCodeHandler = sendCodeHandler;
        this.commandHandler = commandHandler;
        this.dependencies = dependencies;
        this.analyticsHolder = analyticsHolder;
    }

    @Override
    public final Object invoke(Object ob_state, Object ob_event) {
        // The casts assume a ConfirmState and a ConfirmEvent; any other object throws
        // ClassCastException.
        ConfirmState state = (ConfirmState) ob_state;
        ConfirmEvent event = (ConfirmEvent) ob_event;
        // Both arguments must be non-null; a null state or event throws NullPointerException
        // before any logging.
        state.getClass();
        event.getClass();

        EmailConfirmAnalytics analytics = this.analyticsHolder;
        if (analytics != null) {
            AnalyticsLogger logger = analytics.logger;
            ProcessType processType;

            // Analytics depend only on the state type, event type and process type; the transition
            // below is computed afterwards and does not depend on what was logged.
            if (state instanceof Content) {
                // Only ConfirmStarted is logged in Content; every other event there logs nothing.
                if (event instanceof ConfirmStarted) {
                    processType = ((ConfirmStarted) event).processType;
                    // ENROLLMENT and REGISTRATION share the registration event; process types with
                    // no case here, such as CHANGE_EMAIL, log nothing, and a null processType
                    // throws NullPointerException.
                    switch (processType) {
                        case LOGIN:
                            logger.onNewEvent(LoginEnterSmsCode.INSTANCE);
                            break;
                        case ENROLLMENT:
                        case REGISTRATION:
                            logger.onNewEvent(RegistrationEnterSmsCode.INSTANCE);
                            break;
                        case PASSWORD_RECOVERY:
                            logger.onNewEvent(RecoveryPasswordEnterSmsCode.INSTANCE);
                            break;
                    }
                }
            } else if (state instanceof Progress) {
                if (event instanceof ConfirmPhoneSuccess) {
                    // Unlike ConfirmStarted, which carries its ProcessType, this event's process
                    // is converted through ProcessTypeMapper before the switch.
                    processType = ProcessTypeMapper.processTypeOf(((ConfirmPhoneSuccess) event).getProcess());
                    // Success events are logged only while in Progress. The same event
                    // arriving in Content is not logged.
                    switch (processType) {
                        case LOGIN:
                            logger.onNewEvent(LoginSuccessSentSmsCode.INSTANCE);
                            break;
                        case ENROLLMENT:
                        case REGISTRATION:
                            logger.onNewEvent(RegistrationSuccessSentSmsCode.INSTANCE);
                            break;
                        case PASSWORD_RECOVERY:
                            logger.onNewEvent(RecoveryPasswordSuccessSentSmsCode.INSTANCE);
                            break;
                    }
                }
            } else {
                // A state that is neither Content nor Progress ends here with null and no
                // transition; without an analytics holder, the same case reaches the final else
                // below.
                e0_2.p();
                return null;
            }
        }

        if (state instanceof Content) {
            Content contentState = (Content) state;
            // Read once and reused by BackInput and ChangePhoneInput, which carry the current code
            // into Progress.
            String confirmCode = contentState.getConfirmCode();
            boolean isEnabledRetryAction = contentState.isEnabledRetryAction();

            // Typing keeps the same Content instance; the ConfirmPhoneLambda effect, built with
            // the event, comes before the commandHandler effect.
            if (event instanceof CodeChanged) {
                List effects = new ArrayList();
                ConfirmPhoneLambda confirmPhoneLambda = new ConfirmPhoneLambda(this, event);
                SyncEffect lambdaEffect = new SyncEffect(confirmPhoneLambda);
                effects.add(lambdaEffect);
                
                SyncEffect syncEffect = new SyncEffect(commandHandler);
                effects.add(syncEffect);
                Unit unit = Unit.INSTANCE;
                return new Transition(contentState, effects);
            } else if (event instanceof CodeValid) {
                // The new Progress takes its code from the event, not from the code stored in
                // contentState.
                CodeValid codeValidEvent = (CodeValid) event;
                // A valid code moves to Progress, holding the entered value and carrying over
                // the retry flag.
                Progress progressState = new Progress(codeValidEvent.getValue(), isEnabledRetryAction);
                // Effects are added to the holder and then read back from it, so the returned list
                // has InputValueLambda before InputEventLambda.
                StateHolder stateHolder = new StateHolder(progressState);
                InputValueLambda a = new InputValueLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, a);
                InputEventLambda b = new InputEventLambda(this, event);
                StateHolderOps.addEffect(stateHolder, b);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof PhoneConfirmReady) {
                List effects = new ArrayList();
                NoInputLambda c = new NoInputLambda(this);
                AsyncEffect asyncEffect = new AsyncEffect(c);
                effects.add(asyncEffect);
                
                SyncEffect syncEffect = new SyncEffect(commandHandler);
                effects.add(syncEffect);
                Unit unit = Unit.INSTANCE;
                return new Transition(contentState, effects);
            } else if (event instanceof CodeInvalid) {
                CodeInvalid codeInvalidEvent = (CodeInvalid) event;
                // The old error survives only while the field is empty: value "12" gives a null
                // error, while value "" keeps contentState.getError().
                Failure errorOrNull = codeInvalidEvent.getValue().length() > 0 ? null : contentState.getError();
                // The third argument is always null here, and the retry flag is carried over
                // unchanged.
                Content newState = new Content(codeInvalidEvent.getValue(), isEnabledRetryAction, null, errorOrNull);
                StateHolder stateHolder = new StateHolder(newState);
                InputValueKeyboardLambda d = new InputValueKeyboardLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, d);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof ErrorResult) {
                List effects = new ArrayList();
                NoInputRetryLambda e = new NoInputRetryLambda(this);
                AsyncEffect asyncEffect = new AsyncEffect(e);
                effects.add(asyncEffect);
                
                SyncEffect syncEffect = new SyncEffect(commandHandler);
                effects.add(syncEffect);
                Unit unit = Unit.INSTANCE;
                return new Transition(contentState, effects);
            } else if (event instanceof BackInput) {
                // Back moves to Progress with the current code and keeps the retry flag as it
                // is.
                Progress progressState = new Progress(confirmCode, isEnabledRetryAction);
                StateHolder stateHolder = new StateHolder(progressState);
                InputValueBackLambda f = new InputValueBackLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, f);
                InputEventSubmitLambda g = new InputEventSubmitLambda(this, event);
                StateHolderOps.addEffect(stateHolder, g);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof ChangePhoneInput) {
                // Unlike BackInput, changing the phone forces the retry flag to false in the new
                // Progress.
                Progress progressState = new Progress(confirmCode, false);
                StateHolder stateHolder = new StateHolder(progressState);
                InputValueCloseLambda h = new InputValueCloseLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, h);
                InputEventResendLambda i = new InputEventResendLambda(this, event);
                StateHolderOps.addEffect(stateHolder, i);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof PhoneConfirmBackAction) {
                List effects = new ArrayList();
                ConfirmEmptyLambda j = new ConfirmEmptyLambda(this);
                AsyncEffect asyncEffect = new AsyncEffect(j);
                effects.add(asyncEffect);
                
                SyncEffect syncEffect = new SyncEffect(commandHandler);
                effects.add(syncEffect);
                Unit unit = Unit.INSTANCE;
                return new Transition(contentState, effects);
            }
            
            // Any other event keeps the state and produces only the commandHandler effect, in a
            // one-element list.
            return new Transition(contentState, Lists.of(new SyncEffect(commandHandler)));
        } else if (state instanceof Progress) {
            Progress progressState = (Progress) state;
            // Read from Progress so the Content states built below keep the code and retry flag;
            // only the error branch replaces the code.
            String confirmCode = progressState.getConfirmCode();
            boolean isEnabledRetryAction = progressState.isEnabledRetryAction();

            // When an analytics holder exists, this event has also triggered the success logging
            // above.
            if (event instanceof ConfirmPhoneSuccess) {
                // Success returns to Content with the same code and no error. The side effect
                // is registered before the effect.
                Content newState = new Content(confirmCode, isEnabledRetryAction, null, null);
                StateHolder stateHolder = new StateHolder(newState);
                // This lambda gets the success event itself, not the holder.
                ResendRequestLambda k = new ResendRequestLambda(this, event);
                StateHolderOps.addSideEffect(stateHolder, k);
                InputValueRetryLambda l = new InputValueRetryLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, l);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof TechnicalError || event instanceof ErrorResult) {
                // A technical error clears the entered code to "" and stores the failure in the
                // new Content.
                Content newState = new Content("", isEnabledRetryAction, null, event instanceof TechnicalError ? ((TechnicalError) event).getFailure() : ((ErrorResult) event).getFailure());
                StateHolder stateHolder = new StateHolder(newState);
                // Only one effect is added, and it receives the holder; no side effect is
                // registered for errors.
                InputValueShowLambda m = new InputValueShowLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, m);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof PhoneConfirmRetryAction) {
                // Retry returns to Content with the current code and clears any error; as with
                // success, the side effect gets the event and the effect gets the holder.
                Content newState = new Content(confirmCode, isEnabledRetryAction, null, null);
                StateHolder stateHolder = new StateHolder(newState);
                SubmitRequestLambda n = new SubmitRequestLambda(this, event);
                StateHolderOps.addSideEffect(stateHolder, n);
                ForwardStateLambda o = new ForwardStateLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, o);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof ForgotPhoneSuccess) {
                // Same shape as retry: the error is cleared, a side effect is built from the
                // event, then an effect is built from the holder.
                Content newState = new Content(confirmCode, isEnabledRetryAction, null, null);
                StateHolder stateHolder = new StateHolder(newState);
                ConfirmCommandLambda p = new ConfirmCommandLambda(this, event);
                StateHolderOps.addSideEffect(stateHolder, p);
                ForwardStateCopyLambda q = new ForwardStateCopyLambda(this, stateHolder);
                StateHolderOps.addEffect(stateHolder, q);
                Unit unit = Unit.INSTANCE;
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (event instanceof PhoneConfirmBackAction) {
                List effects = new ArrayList();
                // Unlike back in Content, which queues ConfirmEmptyLambda, back here queues
                // NoInputDismissLambda.
                NoInputDismissLambda s = new NoInputDismissLambda(this);
                AsyncEffect asyncEffect = new AsyncEffect(s);
                effects.add(asyncEffect);
                
                SyncEffect syncEffect = new SyncEffect(commandHandler);
                effects.add(syncEffect);
                Unit unit = Unit.INSTANCE;
                // Back in progress leaves the state as Progress, and only effects are queued.
                return new Transition(progressState, effects);
            }
            
            // Any other event in Progress keeps the state, with only the commandHandler effect.
            return new Transition(progressState, Lists.of(new SyncEffect(commandHandler)));
        } else {
            // Reached for states other than Content and Progress when there is no analytics
            // holder; the result is null.
            e0_2.p();
            return null;
        }
    }
}
