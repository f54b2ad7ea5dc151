/*
 * Reduces an entry-point state and an incoming action to a Transition holding the next state and
 * the effects to run. From Init, a LoadingContext or LoadingContextSuccess action keeps the same
 * state and queues the matching effect followed by commandHandler, while LoadingContextFailed
 * moves to InitialError carrying the process id and the failure. From InitialError,
 * RestartLoadingContext returns to Init with the same process id. Any other action in either state
 * keeps the state and yields only commandHandler.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import effects.EffectLists;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.march.AsyncEffect;
import ru.evtatia.sdk.march.MarchKt;
import ru.evtatia.sdk.march.StateHolder;
import ru.evtatia.sdk.march.SyncEffect;
import ru.evtatia.sdk.march.Transition;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;

public final class EntryPointReducer implements Function2 {
    public final Function1 commandHandler;
    /**
     * Not read inside invoke; each effect built there receives this reducer instead.
     */
    public final Function2 loadContextEffect;
    public final Function2 loadSuccessEffect;
    public final BaseEntryPointDependencies store;

    public EntryPointReducer(Function2 loadContextEffect, Function2 loadSuccessEffect, Function1 commandHandler, EntryPointDependencies store) {
        this.loadContextEffect = loadContextEffect;
        this.loadSuccessEffect = loadSuccessEffect;
        this.commandHandler = commandHandler;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EntryPoint.State model = (EntryPoint.State) obj;
        EntryPoint.Action message = (EntryPoint.Action) obj2;
        if (model instanceof EntryPoint.State.Init) {
            EntryPoint.State.Init init = (EntryPoint.State.Init) model;
            if (message instanceof EntryPoint.Action.LoadingContext) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(new SyncEffect(new LoadingContextEffect(this, init, null)));
                arrayList.add(new SyncEffect(this.commandHandler));
                Unit unit = Unit.INSTANCE;
                return new Transition(init, arrayList);
            }
            if (message instanceof EntryPoint.Action.LoadingContextSuccess) {
                ArrayList arrayList2 = new ArrayList();
                // Unlike the LoadingContext branch, the success effect is wrapped as AsyncEffect
                // rather than SyncEffect.
                arrayList2.add(new AsyncEffect(new LoadingContextSuccessEffect(this, message, null)));
                arrayList2.add(new SyncEffect(this.commandHandler));
                Unit unit2 = Unit.INSTANCE;
                return new Transition(init, arrayList2);
            }
            if (!(message instanceof EntryPoint.Action.LoadingContextFailed)) {
                return new Transition(init, EffectLists.ofSource(this.commandHandler));
            }
            // The state is built first, so the failure effect is given a holder that already
            // carries InitialError; the Transition then reads the state and effects back from that
            // holder.
            StateHolder stateHolder = new StateHolder(new EntryPoint.State.InitialError(init.getProcessId(), ((EntryPoint.Action.LoadingContextFailed) message).getFailure()));
            MarchKt.addEffect(stateHolder, new LoadingContextFailedEffect(this, stateHolder, null));
            Unit unit3 = Unit.INSTANCE;
            return new Transition(stateHolder.state, stateHolder.effects);
        }
        // States other than Init and InitialError end at e0_2.p() and give null.
        if (!(model instanceof EntryPoint.State.InitialError)) {
            e0_2.p();
            return null;
        }
        EntryPoint.State.InitialError initialError = (EntryPoint.State.InitialError) model;
        if (!(message instanceof EntryPoint.Action.RestartLoadingContext)) {
            return new Transition(initialError, EffectLists.ofSource(this.commandHandler));
        }
        // The restart effects are appended in order, state effect before loading effect, and the
        // loading effect receives the old InitialError rather than the new Init.
        StateHolder stateHolder2 = new StateHolder(new EntryPoint.State.Init(initialError.getProcessId()));
        MarchKt.addEffect(stateHolder2, new RestartStateEffect(this, stateHolder2, null));
        MarchKt.addEffect(stateHolder2, new RestartLoadingEffect(this, initialError, null));
        Unit unit4 = Unit.INSTANCE;
        return new Transition(stateHolder2.state, stateHolder2.effects);
    }
}
