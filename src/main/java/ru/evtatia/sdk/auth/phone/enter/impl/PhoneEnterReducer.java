/*
 * Reduces the phone-entry screen's current state and an incoming event into a Transition that
 * holds the next state and a list of effects to run. Before any transition it logs analytics
 * events through the optional analytics holder, keyed on state, event type and process type. Four
 * state types are handled: initial, content, loading and country selection. Content moves to
 * loading on submit, loading returns to content on each outcome event, and country selection wraps
 * content so that it can be restored. Events a state does not recognize leave the state unchanged
 * and yield only the effects built from commandFactory, and any other state type returns null.
 */
package ru.evtatia.sdk.auth.phone.enter.impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import effects.EffectLists;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordEnterPhone;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordTapOnGetSms;
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPhone;
import ru.evtatia.sdk.auth.analytics.RegistrationTapOnGetSms;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.email.enter.impl.EnterEmailAnalyticsHolder;
import ru.evtatia.sdk.auth.phone.enter.AnalyticsEventAction;
import ru.evtatia.sdk.auth.phone.enter.CheckExpirationEvent;
import ru.evtatia.sdk.auth.phone.enter.CloseCountrySelectionEvent;
import ru.evtatia.sdk.auth.phone.enter.ConfirmPhoneEvent;
import ru.evtatia.sdk.auth.phone.enter.CountrySelectedEvent;
import ru.evtatia.sdk.auth.phone.enter.CountrySelectionState;
import ru.evtatia.sdk.auth.phone.enter.InitialPhoneState;
import ru.evtatia.sdk.auth.phone.enter.LoadDataEvent;
import ru.evtatia.sdk.auth.phone.enter.LoadingState;
import ru.evtatia.sdk.auth.phone.enter.PhoneConfirmSuccessEvent;
import ru.evtatia.sdk.auth.phone.enter.PhoneContent;
import ru.evtatia.sdk.auth.phone.enter.PhoneDataLoadedEvent;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterBackAction;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterNextAction;
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterState;
import ru.evtatia.sdk.auth.phone.enter.PhoneLoadedEvent;
import ru.evtatia.sdk.auth.phone.enter.PhoneSetSuccessEvent;
import ru.evtatia.sdk.auth.phone.enter.RegistrationPhoneSetSuccessEvent;
import ru.evtatia.sdk.auth.phone.enter.ResetPhoneEnterAction;
import ru.evtatia.sdk.auth.phone.enter.SetPhoneEvent;
import ru.evtatia.sdk.auth.phone.enter.ShowFailureEvent;
import ru.evtatia.sdk.auth.phone.enter.ShowPhoneAction;
import ru.evtatia.sdk.march.AsyncEffect;
import ru.evtatia.sdk.march.EffectBuilders;
import ru.evtatia.sdk.march.StateHolder;
import ru.evtatia.sdk.march.SyncEffect;
import ru.evtatia.sdk.march.Transition;

public final class PhoneEnterReducer implements Function2 {

    public final Function2 effectProducer;
    public final Function2 stateProducer;
    /**
     * Turned into effects on several paths: prepended as a SyncEffect for some events, appended
     * after an AsyncEffect for others, and used alone through EffectLists.fromCommand for
     * unrecognized events.
     */
    public final Function1 commandFactory;
    public final BasePhoneEnterProcessor processor;
    /**
     * May be null; then no analytics are logged, and the transitions are otherwise the same.
     */
    public final EnterEmailAnalyticsHolder analytics;

    public PhoneEnterReducer(Function2 effectProducer, Function2 stateProducer, Function1 commandFactory, BasePhoneEnterProcessor processor, EnterEmailAnalyticsHolder analytics) {
        this.effectProducer = effectProducer;
        this.stateProducer = stateProducer;
        this.commandFactory = commandFactory;
        this.processor = processor;
        this.analytics = analytics;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object stateArg, Object eventArg) {
        Transition StateTransition;
        // These casts throw if the caller passes anything other than a PhoneEnterState and a
        // PhoneEnterEvent.
        PhoneEnterState state = (PhoneEnterState) stateArg;
        PhoneEnterEvent event = (PhoneEnterEvent) eventArg;
        EnterEmailAnalyticsHolder enterEmailAnalyticsHolder = this.analytics;
        // Reports analytics before the state transition
        if (enterEmailAnalyticsHolder != null) {
            AnalyticsLogger analyticsLogger = enterEmailAnalyticsHolder.analyticsLogger;
            // InitialPhoneState and LoadingState log the same enter-phone event for LoadDataEvent:
            // ENROLLMENT and REGISTRATION share the registration event, PASSWORD_RECOVERY gets the
            // recovery one, and any other process type logs nothing.
            if (state instanceof InitialPhoneState) {
                if (event instanceof LoadDataEvent) {
                    switch (((LoadDataEvent) event).getProcessType()) {
                        case ENROLLMENT:
                        case REGISTRATION:
                            analyticsLogger.onNewEvent(RegistrationEnterPhone.INSTANCE);
                            break;
                        case PASSWORD_RECOVERY:
                            analyticsLogger.onNewEvent(RecoveryPasswordEnterPhone.INSTANCE);
                            break;
                        default:
                            break;
                    }
                }
            } else if (state instanceof LoadingState) {
                if (event instanceof LoadDataEvent) {
                    switch (((LoadDataEvent) event).getProcessType()) {
                        case ENROLLMENT:
                        case REGISTRATION:
                            analyticsLogger.onNewEvent(RegistrationEnterPhone.INSTANCE);
                            break;
                        case PASSWORD_RECOVERY:
                            analyticsLogger.onNewEvent(RecoveryPasswordEnterPhone.INSTANCE);
                            break;
                        default:
                            break;
                    }
                }
            } else if ((state instanceof PhoneContent) && (event instanceof CheckExpirationEvent)) {
                switch (((CheckExpirationEvent) event).getProcessType()) {
                    case ENROLLMENT:
                    case REGISTRATION:
                        analyticsLogger.onNewEvent(RegistrationTapOnGetSms.INSTANCE);
                        break;
                    case PASSWORD_RECOVERY:
                        analyticsLogger.onNewEvent(RecoveryPasswordTapOnGetSms.INSTANCE);
                        break;
                    default:
                        break;
                }
            }
            // Checked for every state, so an AnalyticsEventAction can log alongside the events
            // above; its carried event is forwarded only for REGISTRATION, not for ENROLLMENT.
            if (event instanceof AnalyticsEventAction) {
                AnalyticsEventAction analyticsEventAction = (AnalyticsEventAction) event;
                switch (analyticsEventAction.processType) {
                    case REGISTRATION:
                        analyticsLogger.onNewEvent(analyticsEventAction.analyticsEvent);
                        break;
                    default:
                        break;
                }
            }
        }
        if (state instanceof InitialPhoneState) {
            InitialPhoneState initialState = (InitialPhoneState) state;
            if (event instanceof LoadDataEvent) {
                // The state stays initial; commandFactory runs first, then the phone check lambda,
                // which receives this reducer and the LoadDataEvent.
                List list = new ArrayList<>();
                list.add(new SyncEffect(this.commandFactory));
                Function1 launchPhoneCheck = c -> LaunchPhoneCheckLambdaKt.LaunchPhoneCheckLambda(this, event, (Continuation) c);
                list.add(new SyncEffect(launchPhoneCheck));
                StateTransition = new Transition(initialState, list);
            } else if (event instanceof PhoneDataLoadedEvent) {
                PhoneDataLoadedEvent phoneDataLoadedEvent = (PhoneDataLoadedEvent) event;
                // Moves to content with the loaded country and predefined phone; every
                // PhoneContent and LoadingState this reducer builds passes false as the second
                // argument.
                StateHolder holder = new StateHolder(new PhoneContent(phoneDataLoadedEvent.getSelectedCountry(), false, phoneDataLoadedEvent.getPredefinedPhone()));
                // The state effect captures the holder rather than the new state directly.
                EffectBuilders.addStateEffect(holder, c -> ForwardInputValueLambdaBKt.ForwardInputValueLambdaB(this, holder, (Continuation) c));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof PhoneLoadedEvent) {
                StateHolder holder = new StateHolder(
                        new PhoneContent(((PhoneLoadedEvent) event).getSelectedCountry(), false, ""));
                EffectBuilders.addStateEffect(holder, new ActionLambda(this, holder));
                StateTransition = new Transition(holder.state, holder.effects);
            } else {
                StateTransition = new Transition(initialState, EffectLists.fromCommand(this.commandFactory));
            }
        } else if (state instanceof PhoneContent) {
            PhoneContent phoneContent = (PhoneContent) state;
            // Read once, so every content transition below carries the current phone and country
            // forward unless the event replaces one of them.
            String phone = phoneContent.getPhone();
            CountryCallingCode selectedCountry = phoneContent.getSelectedCountry();
            if (event instanceof PhoneEnterNextAction) {
                // CountrySelectionState keeps the whole current content, which the select and
                // close branches further down read back.
                StateHolder holder = new StateHolder(new CountrySelectionState(phoneContent));
                // The show-country effect gets the content from before selection; SubmitPhoneStep
                // gets the holder.
                EffectBuilders.addEffect(holder, new ShowCountryEffect(this, phoneContent));
                EffectBuilders.addStateEffect(holder, new SubmitPhoneStep(this, holder));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof CheckExpirationEvent) {
                List list = new ArrayList<>();
                list.add(new SyncEffect(this.commandFactory));
                CheckPhoneRetryStep checkPhoneRetryStep = new CheckPhoneRetryStep(this, event);
                list.add(new SyncEffect(checkPhoneRetryStep));
                StateTransition = new Transition(phoneContent, list);
            } else if (event instanceof SetPhoneEvent) {
                StateHolder holder = new StateHolder(
                        new LoadingState(selectedCountry, false, ((SetPhoneEvent) event).getPhone()));
                // ConfirmPhoneStep is added first and gets the holder; SubmitCountryStep gets the
                // event and the previous content.
                EffectBuilders.addStateEffect(holder, new ConfirmPhoneStep(this, holder));
                EffectBuilders.addStateEffect(holder, new SubmitCountryStep(this, event, phoneContent));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof ConfirmPhoneEvent) {
                // Unlike SetPhoneEvent, confirming uses the phone already stored in content.
                StateHolder holder = new StateHolder(new LoadingState(selectedCountry, false, phone));
                EffectBuilders.addStateEffect(holder, new ForwardInputStep(this, holder));
                EffectBuilders.addStateEffect(holder, new RequestPhoneCodeStep(this, event));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof CountrySelectedEvent) {
                StateHolder holder = new StateHolder(
                        new PhoneContent(((CountrySelectedEvent) event).getCountryCallingCode(), false, phone));
                EffectBuilders.addStateEffect(holder, new ForwardResultStep(this, holder));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof PhoneEnterBackAction) {
                // The async effect is listed before commandFactory's sync effect, and the state
                // stays as content.
                List list = new ArrayList<>();
                list.add(new AsyncEffect(new ShowCountryListEffect(this)));
                list.add(new SyncEffect(this.commandFactory));
                StateTransition = new Transition(phoneContent, list);
            } else if (event instanceof ShowPhoneAction) {
                List list = new ArrayList<>();
                list.add(new AsyncEffect(new ShowPhoneEffect(this)));
                list.add(new SyncEffect(this.commandFactory));
                StateTransition = new Transition(phoneContent, list);
            } else if (event instanceof ResetPhoneEnterAction) {
                List list = new ArrayList<>();
                // The state stays as content here; the reset is carried out only by the async
                // effect, which receives just this reducer.
                list.add(new AsyncEffect(c -> EmitInitialStateLambdaKt.EmitInitialStateLambda(this, (Continuation) c)));
                list.add(new SyncEffect(this.commandFactory));
                StateTransition = new Transition(phoneContent, list);
            } else {
                StateTransition = new Transition(phoneContent, EffectLists.fromCommand(this.commandFactory));
            }

        } else if (state instanceof LoadingState) {
            LoadingState loadingState = (LoadingState) state;
            String phone = loadingState.getPhone();
            CountryCallingCode selectedCountry = loadingState.getSelectedCountry();
            // Each outcome below returns to content with the loading state's country and phone. It
            // adds one effect that gets the event and one state effect that gets the holder, so
            // that effect sees the new state.
            if (event instanceof PhoneSetSuccessEvent) {
                StateHolder holder = new StateHolder(new PhoneContent(selectedCountry, false, phone));
                EffectBuilders.addEffect(holder, c -> EmitCredentialsLambdaKt.EmitCredentialsLambda(this, event, loadingState, (Continuation) c));
                EffectBuilders.addStateEffect(holder, c -> ForwardInputValueLambdaCKt.ForwardInputValueLambdaC(this, holder, (Continuation) c));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof RegistrationPhoneSetSuccessEvent) {
                StateHolder holder = new StateHolder(new PhoneContent(selectedCountry, false, phone));
                EffectBuilders.addEffect(holder, c -> EmitPhoneLambdaKt.EmitPhoneLambda(this, event, loadingState, (Continuation) c));
                EffectBuilders.addStateEffect(holder, c -> ForwardInputValueLambdaEKt.ForwardInputValueLambdaE(this, holder, (Continuation) c));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof PhoneConfirmSuccessEvent) {
                StateHolder holder = new StateHolder(new PhoneContent(selectedCountry, false, phone));
                EffectBuilders.addEffect(holder, c -> EmitCountryLambdaKt.EmitCountryLambda(this, event, loadingState, (Continuation) c));
                EffectBuilders.addStateEffect(holder, c -> ForwardInputValueLambdaGKt.ForwardInputValueLambdaG(this, holder, (Continuation) c));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof ShowFailureEvent) {
                StateHolder holder = new StateHolder(new PhoneContent(selectedCountry, false, phone));
                // Unlike the three success branches, the failure effect is not given the loading
                // state.
                EffectBuilders.addEffect(holder, c -> EmitSourceLambdaKt.EmitSourceLambda(this, event, (Continuation) c));
                EffectBuilders.addStateEffect(holder, c -> ForwardInputValueLambdaIKt.ForwardInputValueLambdaI(this, holder, (Continuation) c));
                StateTransition = new Transition(holder.state, holder.effects);
            } else {
                StateTransition = new Transition(loadingState, EffectLists.fromCommand(this.commandFactory));
            }

        } else if (state instanceof CountrySelectionState) {
            CountrySelectionState countrySelectionState = (CountrySelectionState) state;
            // The content captured when selection opened; it is the base for both exits.
            PhoneContent phoneContent = countrySelectionState.getContent();
            if (event instanceof CountrySelectedEvent) {
                // Example: content with phone P and country A, then selecting B, yields content
                // with phone P and country B.
                StateHolder holder = new StateHolder(new PhoneContent(((CountrySelectedEvent) event).getCountryCallingCode(), false, phoneContent.getPhone()));
                EffectBuilders.addStateEffect(holder, c -> ForwardInputValueLambdaKKt.ForwardInputValueLambdaK(this, holder, (Continuation) c));
                StateTransition = new Transition(holder.state, holder.effects);
            } else if (event instanceof CloseCountrySelectionEvent) {
                // Closing restores the captured content object unchanged.
                StateHolder holder = new StateHolder(phoneContent);
                EffectBuilders.addStateEffect(holder, c -> ForwardInputValueLambdaMKt.ForwardInputValueLambdaM(this, holder, (Continuation) c));
                StateTransition = new Transition(holder.state, holder.effects);
            } else {
                StateTransition = new Transition(countrySelectionState, EffectLists.fromCommand(this.commandFactory));
            }

        } else {
            // Any state outside the four handled types reaches this external static call, and the
            // reducer returns null rather than a Transition.
            com.mbridge.msdk.thrid.okhttp.e0_2.p();
            return null;
        }
        // Every handled branch reaches here with a non-null Transition.
        return StateTransition;
    }
}
