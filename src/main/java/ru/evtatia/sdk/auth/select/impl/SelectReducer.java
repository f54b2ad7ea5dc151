/*
 * Reduces a select-account event against the current state. First, when an analytics holder is
 * present, it reports an analytics event picked by event type and process type. Then it returns a
 * Transition that keeps the same state object and carries a list of effects. Each handled event
 * adds one event-specific effect built from this reducer (and, for most, the event), followed by a
 * SyncEffect wrapping the shared effects function. Unhandled events get only that shared effect.
 * No branch builds a new state, so all work is carried by the effects.
 */
package ru.evtatia.sdk.auth.select.impl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccount;
import ru.evtatia.sdk.auth.analytics.LoginChoiceAccountTapOnAccountFromList;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordChoiceAccount;
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordChoiceAccountTapOnAccountFromList;
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccount;
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccountTapOnAccountFromList;
import ru.evtatia.sdk.auth.analytics.RegistrationChoiceAccountTapOnCreateNewAccount;
import ru.evtatia.sdk.auth.select.CreateNewAccount;
import ru.evtatia.sdk.auth.select.Dismiss;
import ru.evtatia.sdk.auth.select.EnrollmentSuccess;
import ru.evtatia.sdk.auth.select.Load;
import ru.evtatia.sdk.auth.select.PasswordRecoverySelectAccountSuccess;
import ru.evtatia.sdk.auth.select.RegistrationSuccess;
import ru.evtatia.sdk.auth.select.SelectAccount;
import ru.evtatia.sdk.auth.select.SelectAccountState;
import ru.evtatia.sdk.auth.select.SelectAccountSuccess;
import ru.evtatia.sdk.auth.select.SelectEvent;
import ru.evtatia.sdk.auth.select.SendAnalyticsForScreen;
import ru.evtatia.sdk.auth.select.ShowFailure;
import ru.evtatia.sdk.march.AsyncEffect;
import ru.evtatia.sdk.march.SyncEffect;
import ru.evtatia.sdk.march.Transition;

public final class SelectReducer implements Function2 {

    /**
     * Its value field is cast to AnalyticsLogger on each invoke rather than once here.
     */
    public final holder.ContextHolder analytics;
    public final Function2 upstream;
    public final AccountSelectRepository dependencies;
    /**
     * Appended as the last effect of every Transition this reducer returns, the fallback included.
     */
    public final Function1 effects;

    @Override
    public final Object invoke(Object p1, Object p2) {
        SelectAccountState state = (SelectAccountState) p1;
        SelectEvent event = (SelectEvent) p2;
        // Both casts and both null checks run before any analytics is logged, so a null state or
        // event throws before reaching a branch.
        state.getClass();
        event.getClass();
        holder.ContextHolder contextHolder = this.analytics;
        // analytics events are only reported when a logger is present
        if (contextHolder != null) {
            AnalyticsLogger analytics = (AnalyticsLogger) contextHolder.value;
            if (event instanceof SendAnalyticsForScreen) {
                // Each listed ProcessType logs one screen-view event, and REGISTRATION and
                // ENROLLMENT share the registration event; for example LOGIN logs
                // LoginChoiceAccount.INSTANCE, and any constant not listed logs nothing.
                switch (((SendAnalyticsForScreen) event).processType) {
                    case LOGIN:
                        analytics.onNewEvent(LoginChoiceAccount.INSTANCE);
                        break;
                    case REGISTRATION:
                    case ENROLLMENT:
                        analytics.onNewEvent(RegistrationChoiceAccount.INSTANCE);
                        break;
                    case PASSWORD_RECOVERY:
                        analytics.onNewEvent(RecoveryPasswordChoiceAccount.INSTANCE);
                        break;
                }
            } else if (event instanceof CreateNewAccount) {
                // Only REGISTRATION and ENROLLMENT log here; a CreateNewAccount with LOGIN or
                // PASSWORD_RECOVERY logs nothing but is still handled below.
                switch (((CreateNewAccount) event).processType) {
                    case REGISTRATION:
                    case ENROLLMENT:
                        analytics.onNewEvent(RegistrationChoiceAccountTapOnCreateNewAccount.INSTANCE);
                        break;
                }
            } else if (event instanceof SelectAccount) {
                // Mirrors the screen-view mapping with tap events, e.g. PASSWORD_RECOVERY logs
                // RecoveryPasswordChoiceAccountTapOnAccountFromList.INSTANCE.
                switch (((SelectAccount) event).processType) {
                    case LOGIN:
                        analytics.onNewEvent(LoginChoiceAccountTapOnAccountFromList.INSTANCE);
                        break;
                    case REGISTRATION:
                    case ENROLLMENT:
                        analytics.onNewEvent(RegistrationChoiceAccountTapOnAccountFromList.INSTANCE);
                        break;
                    case PASSWORD_RECOVERY:
                        analytics.onNewEvent(RecoveryPasswordChoiceAccountTapOnAccountFromList.INSTANCE);
                        break;
                }
            }
        }
        // CreateNewAccount and SelectAccount are the only branches whose event-specific effect is
        // a SyncEffect; every other handled event wraps its action in an AsyncEffect.
        if (event instanceof CreateNewAccount) {
            ArrayList arrayList = new ArrayList();
            // The action captures both this reducer and the event, so it can reach the reducer's
            // fields and the event's data when it runs.
            CreateNewAccountAction lambda = new CreateNewAccountAction(this, event);
            arrayList.add(new SyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        // Load's action is built from the reducer alone and receives no event data.
        if (event instanceof Load) {
            ArrayList arrayList = new ArrayList();
            EmitInitialEffectAction lambda = new EmitInitialEffectAction(this);
            arrayList.add(new AsyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        if (event instanceof SelectAccount) {
            ArrayList arrayList = new ArrayList();
            SelectAccountAction lambda = new SelectAccountAction(this, event);
            arrayList.add(new SyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        // Like Load, Dismiss builds its action from the reducer only.
        if (event instanceof Dismiss) {
            ArrayList arrayList = new ArrayList();
            EmitLoadingEffectAction lambda = new EmitLoadingEffectAction(this);
            arrayList.add(new AsyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        // The remaining success and failure branches each hand the event itself to their
        // AsyncEffect action.
        if (event instanceof SelectAccountSuccess) {
            ArrayList arrayList = new ArrayList();
            SelectAccountSuccessAction lambda = new SelectAccountSuccessAction(this, event);
            arrayList.add(new AsyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        if (event instanceof RegistrationSuccess) {
            ArrayList arrayList = new ArrayList();
            RegistrationSuccessAction lambda = new RegistrationSuccessAction(this, event);
            arrayList.add(new AsyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        if (event instanceof ShowFailure) {
            ArrayList arrayList = new ArrayList();
            ShowFailureAction lambda = new ShowFailureAction(this, event);
            arrayList.add(new AsyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        if (event instanceof PasswordRecoverySelectAccountSuccess) {
            ArrayList arrayList = new ArrayList();
            PasswordRecoveryLambda lambda = new PasswordRecoveryLambda(this, event);
            arrayList.add(new AsyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        if (event instanceof EnrollmentSuccess) {
            ArrayList arrayList = new ArrayList();
            EnrollmentLambda lambda = new EnrollmentLambda(this, event);
            arrayList.add(new AsyncEffect(lambda));
            arrayList.add(new SyncEffect(effects));
            return new Transition(state, arrayList);
        }
        // Reached by SendAnalyticsForScreen and by any event type not tested above; e.g.
        // SendAnalyticsForScreen(LOGIN) logs LoginChoiceAccount, then returns the same state with
        // the single SyncEffect(effects).
        return new Transition(state, util.ByteDecoder.listOf(new SyncEffect(effects)));
    }

    /**
     * The four stored fields come from same-named parameters; analytics may be null, which the
     * guard in invoke handles.
     */
    public SelectReducer(Function2 source, Function2 upstream, Function1 effects,
                         AccountSelectRepository dependencies, holder.ContextHolder analytics) {
        this.upstream = upstream;
        this.effects = effects;
        this.dependencies = dependencies;
        this.analytics = analytics;
    }
}
