/*
 * Turns an EsiaState and an EsiaMarker event into a Transition that holds the next state and a
 * list of effects, branching first on the state and then on the event. IdleState and WaitingState
 * both handle EsiaCloseAction and DeeplinkReceived. IdleState also handles ForwardAction, and
 * WaitingState also handles StartAction. Any other event keeps the current state and yields only
 * the effect handler. Effect objects are built with this reducer, and some also get the triggering
 * event or the StateHolder.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.socialAccounts.esia.DeeplinkReceived;
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaCloseAction;
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaMarker;
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaState;
import ru.evtatia.sdk.auth.socialAccounts.esia.ForwardAction;
import ru.evtatia.sdk.auth.socialAccounts.esia.IdleState;
import ru.evtatia.sdk.auth.socialAccounts.esia.StartAction;
import ru.evtatia.sdk.auth.socialAccounts.esia.WaitingState;
import ru.evtatia.sdk.march.AsyncEffect;
import ru.evtatia.sdk.march.ReducerDsl;
import ru.evtatia.sdk.march.StateHolder;
import ru.evtatia.sdk.march.SyncEffect;
import ru.evtatia.sdk.march.Transition;

import shared.Effects;

public final class EsiaReducer implements Function2 {

    /**
     * These are stored for the effects, which are constructed with this reducer; of the three,
     * invoke reads only effectHandler directly.
     */
    public final Function2 loadHandler;
    public final Function2 actionHandler;
    public final Function1 effectHandler;

    public EsiaReducer(Function2 loadHandler, Function2 actionHandler, Function1 effectHandler) {
        this.loadHandler = loadHandler;
        this.actionHandler = actionHandler;
        this.effectHandler = effectHandler;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        EsiaState state = (EsiaState) p0;
        EsiaMarker event = (EsiaMarker) p1;
        // getClass() on a null reference throws NullPointerException, so a null state or event
        // fails here before any branch runs.
        state.getClass();
        event.getClass();
        if (state instanceof IdleState) {
            IdleState idleState = (IdleState) state;
            if (event instanceof EsiaCloseAction) {
                // The state stays Idle, and the list puts the asynchronous LoadingEffect first and
                // the synchronous effectHandler second.
                List effects = new ArrayList();
                LoadingEffect loadingEffect = new LoadingEffect(this, null);
                effects.add(new AsyncEffect(loadingEffect));
                effects.add(new SyncEffect(effectHandler));
                Unit unit = Unit.INSTANCE;
                return new Transition(idleState, effects);
            } else if (event instanceof ForwardAction) {
                // ForwardAction moves Idle to WaitingState; the Transition reads s.state and
                // s.effects after the sideEffect call, so whatever that call records on s is
                // included.
                StateHolder s = new StateHolder(WaitingState.INSTANCE);
                ReducerDsl.sideEffect(s, new ForwardEffect(this, s, null));
                Unit unit = Unit.INSTANCE;
                return new Transition(s.state, s.effects);
            } else if (event instanceof DeeplinkReceived) {
                List effects = new ArrayList();
                // A deeplink received while Idle uses DeeplinkFinishEffect, while the same event
                // in WaitingState uses DeeplinkEffect; both effects receive the event itself.
                DeeplinkFinishEffect deeplinkFinishEffect = new DeeplinkFinishEffect(this, event, null);
                effects.add(new AsyncEffect(deeplinkFinishEffect));
                effects.add(new SyncEffect(effectHandler));
                Unit unit = Unit.INSTANCE;
                return new Transition(idleState, effects);
            } else {
                // Events not matched above, including StartAction while Idle, leave the state as
                // is and yield only effectHandler.
                return new Transition(idleState, Effects.effectsOf(effectHandler));
            }
        } else if (state instanceof WaitingState) {
            WaitingState waitingState = (WaitingState) state;
            if (event instanceof EsiaCloseAction) {
                // Closing while waiting returns to IdleState, registering DismissEffect through
                // initialEffect before ForwardRequestEffect through sideEffect.
                StateHolder s = new StateHolder(IdleState.INSTANCE);
                ReducerDsl.initialEffect(s, new DismissEffect(this, null));
                ReducerDsl.sideEffect(s, new ForwardRequestEffect(this, s, null));
                Unit unit = Unit.INSTANCE;
                return new Transition(s.state, s.effects);
            } else if (event instanceof StartAction) {
                List effects = new ArrayList();
                StartEffect startEffect = new StartEffect(this, null);
                effects.add(new AsyncEffect(startEffect));
                effects.add(new SyncEffect(effectHandler));
                Unit unit = Unit.INSTANCE;
                return new Transition(waitingState, effects);
            } else if (event instanceof DeeplinkReceived) {
                List effects = new ArrayList();
                DeeplinkEffect deeplinkEffect = new DeeplinkEffect(this, event, null);
                effects.add(new AsyncEffect(deeplinkEffect));
                effects.add(new SyncEffect(effectHandler));
                Unit unit = Unit.INSTANCE;
                return new Transition(waitingState, effects);
            } else {
                // Unmatched events here, such as ForwardAction while already waiting, keep
                // WaitingState with only effectHandler.
                return new Transition(waitingState, Effects.effectsOf(effectHandler));
            }
        } else {
            e0_2.p();
            return null;
        }
    }
}
