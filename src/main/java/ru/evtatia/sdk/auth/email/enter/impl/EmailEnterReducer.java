/*
 * Reduces email-enter actions into Transitions of a two-state machine. Content holds the typed
 * email and its validity, and EmailEnterWaitState wraps a Content while a send or confirm request
 * runs. Before choosing a transition, invoke reports registration analytics through the optional
 * EnterEmailAnalyticsHolder. Resend and confirm actions move Content into the wait state and queue
 * the request effects. Result and failure actions are handled only in the wait state, where they
 * restore the wrapped Content and queue follow-up effects; unhandled actions leave either state as
 * it is.
 */
package ru.evtatia.sdk.auth.email.enter.impl;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.analytics.RegistrationConfirmEmail;
import ru.evtatia.sdk.auth.analytics.RegistrationEnterEmail;
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSentEmail;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess;
import ru.evtatia.sdk.auth.email.enter.ChangeEmail;
import ru.evtatia.sdk.auth.email.enter.CheckExpiration;
import ru.evtatia.sdk.auth.email.enter.Content;
import ru.evtatia.sdk.auth.email.enter.ConfirmEmail;
import ru.evtatia.sdk.auth.email.enter.ConfirmEmailSuccess;
import ru.evtatia.sdk.auth.email.enter.EmailChanged;
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction;
import ru.evtatia.sdk.auth.email.enter.EmailEnterBackAction;
import ru.evtatia.sdk.auth.email.enter.EmailEnterProcessTypeAction;
import ru.evtatia.sdk.auth.email.enter.EmailEnterResendAction;
import ru.evtatia.sdk.auth.email.enter.EmailEnterState;
import ru.evtatia.sdk.auth.email.enter.EmailEnterWaitState;
import ru.evtatia.sdk.auth.email.enter.SendAnalyticsFromTwoFa;
import ru.evtatia.sdk.auth.email.enter.SendEmailRegistrationSuccess;
import ru.evtatia.sdk.auth.email.enter.SendEmailSuccess;
import ru.evtatia.sdk.auth.email.enter.ShowFailureAction;
import ru.evtatia.sdk.march.AsyncEffect;
import ru.evtatia.sdk.march.EffectBuilders;
import ru.evtatia.sdk.march.StateHolder;
import ru.evtatia.sdk.march.SyncEffect;
import ru.evtatia.sdk.march.Transition;

import effects.EffectLists;

/**
 * Used as a (state, action) function returning a Transition; each effect lambda built below
 * receives this reducer as its first argument.
 */
public final class EmailEnterReducer implements Function2 {

    public final Function2 loadEffect;
    public final Function2 submitEffect;
    /**
     * Queued as a sync effect in exactly the branches that return the incoming state unchanged,
     * and in none of those that build a new state.
     */
    public final Function1 eventEffect;
    public final BaseEmailEnterHandler contextHolder;
    /**
     * May be null, in which case invoke skips all analytics and goes straight to the transition
     * logic.
     */
    public final EnterEmailAnalyticsHolder analyticsHolder;

    public EmailEnterReducer(Function2 loadEffect,
                             Function2 submitEffect,
                             Function1 eventEffect,
                             BaseEmailEnterHandler contextHolder,
                             EnterEmailAnalyticsHolder analyticsHolder) {
        this.loadEffect = loadEffect;
        this.submitEffect = submitEffect;
        this.eventEffect = eventEffect;
        this.contextHolder = contextHolder;
        this.analyticsHolder = analyticsHolder;
    }

    @Override
    public Object invoke(Object stateObject, Object actionObject) {
        EmailEnterState state = (EmailEnterState) stateObject;
        EmailEnterAction action = (EmailEnterAction) actionObject;
        // A null state or action throws NullPointerException here, before any analytics run; the
        // casts above let null through but throw ClassCastException for any other type.
        Objects.requireNonNull(state).getClass();
        Objects.requireNonNull(action).getClass();
        EnterEmailAnalyticsHolder analyticsHolder = this.analyticsHolder;
        if (analyticsHolder != null) {
            AnalyticsLogger analyticsLogger = analyticsHolder.analyticsLogger;
            // Logs RegistrationEnterEmail only for a process-type action arriving in Content with
            // ENROLLMENT or REGISTRATION; LOGIN or any other value logs nothing, and a null
            // processType throws NullPointerException at the switch.
            if (state instanceof Content && action instanceof EmailEnterProcessTypeAction) {
                ProcessType resolution = ((EmailEnterProcessTypeAction) action).processType;
                switch (resolution) {
                    case ENROLLMENT:
                    case REGISTRATION:
                        analyticsLogger.onNewEvent(RegistrationEnterEmail.INSTANCE);
                        break;
                    default:
                        break;
                }
            }
            // Checked in any state; EmailEnterAnalyticsLogger dispatches this action for
            // two-factor events, and only REGISTRATION turns it into RegistrationConfirmEmail.
            if (action instanceof SendAnalyticsFromTwoFa) {
                ProcessType resolution = ((SendAnalyticsFromTwoFa) action).processType;
                switch (resolution) {
                    case REGISTRATION:
                        analyticsLogger.onNewEvent(RegistrationConfirmEmail.INSTANCE);
                        break;
                    default:
                        break;
                }
            } else if (action instanceof SendEmailSuccess) {
                // The process type comes from the process's class: an EnrollmentProcess maps to
                // ENROLLMENT and logs RegistrationSuccessSentEmail, while anything else, including
                // a null process, maps to LOGIN and logs nothing.
                ProcessType processType = ((SendEmailSuccess) action).getProcess() instanceof EnrollmentProcess ? ProcessType.ENROLLMENT : ProcessType.LOGIN;
                switch (processType) {
                    case ENROLLMENT:
                        analyticsLogger.onNewEvent(RegistrationSuccessSentEmail.INSTANCE);
                        break;
                    default:
                        break;
                }
            } else if (action instanceof SendEmailRegistrationSuccess) {
                // Logged unconditionally, so both success actions can produce the same analytics
                // event.
                analyticsLogger.onNewEvent(RegistrationSuccessSentEmail.INSTANCE);
            }
        }
        if (state instanceof Content) {
            Content currentContent = (Content) state;
            // Keeps the state and queues ValidateEmailLambda, built with the action, ahead of
            // eventEffect.
            if (action instanceof ChangeEmail) {
                List effects = new ArrayList<>();
                ValidateEmailLambda validateEmail = new ValidateEmailLambda(this, action);
                effects.add(new SyncEffect(validateEmail));
                effects.add(new SyncEffect(eventEffect));
                return new Transition(currentContent, effects);
            }
            if (action instanceof EmailChanged) {
                EmailChanged changeEmail = (EmailChanged) action;
                // A null email throws NullPointerException; the validity flag is taken as the
                // action reports it, not recomputed, and the new Content's third field is set to
                // null.
                String emailStr = Objects.requireNonNull(changeEmail.getEmail());
                boolean isValid = changeEmail.isValidEmail();
                Content content = new Content(emailStr, isValid, null);
                StateHolder stateHolder = new StateHolder(content);
                // This branch replaces Content, so it queues InvokeHandlerLambda instead of
                // eventEffect; the lambda gets the holder that carries the new Content.
                EffectBuilders.addEffect(stateHolder, new InvokeHandlerLambda(this, stateHolder));
                return new Transition(stateHolder.state, stateHolder.effects);
            }
            if (action instanceof CheckExpiration) {
                List effects = new ArrayList<>();
                // Here eventEffect is queued before CheckResendAvailability, the reverse of the
                // ChangeEmail order.
                effects.add(new SyncEffect(eventEffect));
                CheckResendAvailability checkExpiration = new CheckResendAvailability(this, action);
                effects.add(new SyncEffect(checkExpiration));
                return new Transition(currentContent, effects);
            }
            if (action instanceof EmailEnterResendAction) {
                // Resend enters the wait state around the current Content, so the typed email
                // comes back when a result action arrives; SubmitEmailCode also gets that Content
                // directly.
                EmailEnterWaitState content = new EmailEnterWaitState(currentContent);
                StateHolder stateHolder = new StateHolder(content);
                EffectBuilders.addEffect(stateHolder, new ForwardActionWithState(this, stateHolder));
                EffectBuilders.addEffect(stateHolder, new SubmitEmailCode(this, action, currentContent));
                return new Transition(stateHolder.state, stateHolder.effects);
            }
            // While waiting, a repeated ConfirmEmail falls to the wait-state default and queues
            // only eventEffect, so no second SendConfirmationEmail is built.
            if (action instanceof ConfirmEmail) {
                EmailEnterWaitState content = new EmailEnterWaitState(currentContent);
                StateHolder stateHolder = new StateHolder(content);
                EffectBuilders.addEffect(stateHolder, new ForwardActionWithInput(this, stateHolder));
                EffectBuilders.addEffect(stateHolder, new SendConfirmationEmail(this, action));
                return new Transition(stateHolder.state, stateHolder.effects);
            }
            if (action instanceof EmailEnterBackAction) {
                List effects = new ArrayList<>();
                EmitDefaultAction emptyAction = new EmitDefaultAction(this);
                // The back branch is the only Content branch that queues an async effect, placed
                // ahead of eventEffect.
                effects.add(new AsyncEffect(emptyAction));
                effects.add(new SyncEffect(eventEffect));
                return new Transition(currentContent, effects);
            }
            return new Transition(currentContent, EffectLists.ofSource(eventEffect));
        } else if (state instanceof EmailEnterWaitState) {
            EmailEnterWaitState waitState = (EmailEnterWaitState) state;
            // Each result branch below returns this wrapped Content, so leaving the wait state
            // restores the email and validity that were current when the request started.
            Content content1 = waitState.contentState;
            if (action instanceof SendEmailSuccess) {
                StateHolder stateHolder = new StateHolder(content1);
                // Each result branch pairs an async effect built from the action (and, in three
                // branches, the wait state) with an effect that receives the holder, adding the
                // async one first.
                EffectBuilders.addAsyncEffect(stateHolder, new EmitDerivedRequest(this, action, waitState));
                EffectBuilders.addEffect(stateHolder, new ForwardPendingAction(this, stateHolder));
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (action instanceof SendEmailRegistrationSuccess) {
                StateHolder stateHolder = new StateHolder(content1);
                EffectBuilders.addAsyncEffect(stateHolder, new EmitDerivedNotice(this, action, waitState));
                EffectBuilders.addEffect(stateHolder, new ForwardQueuedAction(this, stateHolder));
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (action instanceof ConfirmEmailSuccess) {
                StateHolder stateHolder = new StateHolder(content1);
                EffectBuilders.addAsyncEffect(stateHolder, new ShowNextRegistrationStepLambda(this, action, waitState));
                EffectBuilders.addEffect(stateHolder, new ForwardActionLambda(this, stateHolder));
                return new Transition(stateHolder.state, stateHolder.effects);
            } else if (action instanceof ShowFailureAction) {
                StateHolder stateHolder = new StateHolder(content1);
                EffectBuilders.addAsyncEffect(stateHolder, new ShowFailureLambda(this, action));
                EffectBuilders.addEffect(stateHolder, new ForwardEffectLambda(this, stateHolder));
                return new Transition(stateHolder.state, stateHolder.effects);
            } else {
                // Unhandled actions keep waiting; for example ChangeEmail arriving here neither
                // edits the email nor leaves the wait state.
                return new Transition(waitState, EffectLists.ofSource(eventEffect));
            }
        } else {
            // States other than Content and EmailEnterWaitState reach e0_2.p(); if that returns,
            // invoke returns null rather than a Transition.
            e0_2.p();
            return null;
        }
    }
}
