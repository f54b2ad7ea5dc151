/*
 * Connects the entry point to the repository and builds its store. loadContext turns the
 * repository result into the next action. The store starts in the given state with a single effect
 * that shows it and waits for an action, so loading starts only when the screen sends
 * LoadingContext. The effect classes each run one reducer step: load the context, navigate with
 * the allowed ways, or show the resulting state. The restart variants delegate to these.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import kotlin.coroutines.Continuation
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.AuthTypeState
import ru.evtatia.sdk.two_fa.exception.AuthFailure
import ru.evtatia.sdk.two_fa.repository.AuthRepository

/** What the entry point asks of the account API. */
abstract class BaseEntryPointDependencies {
    /** Loads the process's context: the ways the server allows, or the failure. */
    abstract suspend fun loadContext(processId: String): EntryPoint.Action
}

/**
 * The repository is the only source of context data here.
 */
class EntryPointDependencies(private val repository: AuthRepository) : BaseEntryPointDependencies() {
    /**
     * A failure that is not an AuthFailure throws ClassCastException here instead of becoming an
     * action.
     */
    override suspend fun loadContext(processId: String): EntryPoint.Action =
        repository.getAuthContext(processId).fold(
            onSuccess = { EntryPoint.Action.LoadingContextSuccess(it.availableSessionOptions) },
            onFailure = { EntryPoint.Action.LoadingContextFailed(it as AuthFailure) }
        )

    /**
     * The reducer receives the handler's functions cast to plain function types plus these
     * dependencies.
     */
    companion object {
        /** The entry point's store, starting in [state]; the screen sends LoadingContext. */
        @JvmStatic
        fun store(state: EntryPoint.State, dependencies: EntryPointDependencies) =
            Store<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
                "EntryPoint",
                { handler: Handler2<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect> ->
                    Transition<EntryPoint.State, EntryPoint.Action>(state, listOf(SyncEffect { handler.a(state) }))
                },
                { handler: Handler2<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect> ->
                    // The Java reducer takes the handler's suspend functions as their compiled forms
                    @Suppress("UNCHECKED_CAST")
                    EntryPointReducer(
                        handler.a as Function2<Any?, Any?, Any?>, handler.b as Function2<Any?, Any?, Any?>,
                        handler.c as Function1<Any?, Any?>, dependencies
                    )
                }
            )
    }
}

/**
 * Calls the reducer's loadContextEffect as a suspend function that shows a state and returns the
 * next action.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun EntryPointReducer.showState(state: EntryPoint.State) =
    (loadContextEffect as suspend (EntryPoint.State) -> EntryPoint.Action)(state)

/**
 * Calls the reducer's loadSuccessEffect as a suspend function that sends one effect to the screen.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun EntryPointReducer.showEffect(effect: EntryPoint.Effect) =
    (loadSuccessEffect as suspend (EntryPoint.Effect) -> Unit)(effect)

/** Loads the context for the process of [state]. */
internal class LoadingContextEffect(private val reducer: EntryPointReducer, private val state: EntryPoint.State, c: Continuation<*>?) :
    suspend () -> EntryPoint.Action {
    // Loads for the process id of the state captured when the effect was created.
    override suspend fun invoke() = reducer.store.loadContext(state.processId)
}

/**
 * Delegation makes a restart load exactly like the first load for the given state.
 */
internal class RestartLoadingEffect(reducer: EntryPointReducer, state: EntryPoint.State, c: Continuation<*>?) :
    suspend () -> EntryPoint.Action by LoadingContextEffect(reducer, state, c)

/** Goes on to the confirmation with the ways the server allows; an unknown way is not offered. */
internal class LoadingContextSuccessEffect(private val reducer: EntryPointReducer, private val action: EntryPoint.Action, c: Continuation<*>?) :
    suspend () -> Unit {
    /**
     * The order is kept: for example, [SMS, UNKNOWN_ENUM, EMAIL] gives NavigateToConfirmation with
     * SMS and EMAIL; any action that is not LoadingContextSuccess throws ClassCastException.
     */
    override suspend fun invoke() = reducer.showEffect(
        EntryPoint.Effect.NavigateToConfirmation(
            (action as EntryPoint.Action.LoadingContextSuccess).availableSessionOptions
                .filter { it != SessionType.UNKNOWN_ENUM }
                .map(::AuthTypeState)
        )
    )
}

/** Shows the state that the transition ends in. */
internal class LoadingContextFailedEffect(private val reducer: EntryPointReducer, private val holder: StateHolder<EntryPoint.State>, c: Continuation<*>?) :
    suspend () -> EntryPoint.Action {
    /**
     * The holder is read when the effect runs, so it shows the state the transition produced.
     */
    override suspend fun invoke() = reducer.showState(holder.state)
}

/**
 * Delegation makes a restart show the holder's current state, just as after a failed load.
 */
internal class RestartStateEffect(reducer: EntryPointReducer, holder: StateHolder<EntryPoint.State>, c: Continuation<*>?) :
    suspend () -> EntryPoint.Action by LoadingContextFailedEffect(reducer, holder, c)
