/*
 * Runs features in a ViewModel: a reducer turns a state and an action into a Transition, the
 * runtime publishes that state and launches its effects, and any non-empty result of an effect
 * goes back to the reducer as the next action. Screen actions arrive through an unlimited channel
 * and are reduced one at a time. Effect results are reduced under the same mutex, so no two
 * transitions are applied together. The helper objects and aliases below all lead to addEffect,
 * addAsyncEffect or the i constructor.
 */
@file:JvmName("MarchKt")

package ru.evtatia.sdk.march

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A command run after a transition. What it returns, when it is not Unit or null, is the next
 * action. Sync and async effects alike run side by side.
 */
open class Effect(@JvmField val block: suspend () -> Any?)

open class SyncEffect(block: suspend () -> Any?) : Effect(block)

open class AsyncEffect(block: suspend () -> Any?) : Effect(block)

/**
 * c_2 and d_2 subclass the sync and async kinds without adding anything.
 */
class c_2(block: suspend () -> Any?) : SyncEffect(block)

class d_2(block: suspend () -> Any?) : AsyncEffect(block)

/** The next state and the effects to run for it. */
open class Transition<out S, out A>(@JvmField val state: S, @JvmField val effects: List<Effect>)

class h_2<out S, out A>(a: S, b: List<Effect>) : Transition<S, A>(a, b)

typealias Output<S, A> = Transition<S, A>

/** Builds a transition: the new state and the effects added to it. */
open class g_2<out S, out A>(@JvmField val a: S) {
    /**
     * Effects collect here in the order they are added, which is also the order in which apply
     * launches them.
     */
    @JvmField
    val b: MutableList<Effect> = ArrayList()
}

open class StateHolder<S>(state: S) : g_2<S, Nothing>(state) {
    @JvmField
    val state: S = state

    /**
     * effects and sources are the same list object as b, so adding through any of the three names
     * adds to one list.
     */
    @JvmField
    val effects: MutableList<Effect> = b

    @JvmField
    val sources: MutableList<Effect> = b
}

class TransitionBuilder<S>(state: S) : StateHolder<S>(state)

typealias OutputBuilder<S> = StateHolder<S>

typealias ValueHolder<S> = StateHolder<S>

/**
 * Appends a SyncEffect. Nothing runs until a Transition built from this list is applied.
 */
fun addEffect(holder: g_2<*, *>, block: suspend () -> Any?) {
    holder.b.add(SyncEffect(block))
}

fun addSyncEffect(holder: g_2<*, *>, block: suspend () -> Any?) = addEffect(holder, block)

fun addAsyncEffect(holder: g_2<*, *>, block: suspend () -> Any?) {
    holder.b.add(AsyncEffect(block))
}

/** `holder { ... }` adds a sync effect, `holder.asyncEffect { ... }` an async one. */
operator fun g_2<*, *>.invoke(block: suspend () -> Any?) = addEffect(this, block)

fun g_2<*, *>.asyncEffect(block: suspend () -> Any?) = addAsyncEffect(this, block)

fun syncEffects(vararg blocks: suspend () -> Any?): List<Effect> = blocks.map { SyncEffect(it) }

object a_2 {
    @JvmStatic
    fun a(name: String, initial: Function1<*, *>, logic: Function1<*, *>): i<Any?, Any?, Any?> = i(name, initial, logic)

    @JvmStatic
    fun b(holder: g_2<*, *>, block: suspend () -> Any?) = addEffect(holder, block)

    @JvmStatic
    fun d(holder: g_2<*, *>, block: suspend () -> Any?) = addAsyncEffect(holder, block)
}

object MarchHelpers {
    @JvmStatic
    fun addEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addEffect(holder, block)

    @JvmStatic
    fun createViewModel(name: String, initial: Function1<*, *>, logic: Function1<*, *>): Store<Any?, Any?, Any?> =
        i(name, initial, logic)
}

object EffectBuilders {
    @JvmStatic
    fun addEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addEffect(holder, block)

    @JvmStatic
    fun addStateEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addEffect(holder, block)

    @JvmStatic
    fun addAsyncEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addAsyncEffect(holder, block)
}

object StateHolderOps {
    @JvmStatic
    fun addEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addEffect(holder, block)

    @JvmStatic
    fun addSideEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addAsyncEffect(holder, block)
}

/**
 * Both methods add a SyncEffect, just as addEffect does.
 */
object ReducerDsl {
    @JvmStatic
    fun initialEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addEffect(holder, block)

    @JvmStatic
    fun sideEffect(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addEffect(holder, block)
}

object OutputBuilders {
    @JvmStatic
    fun addSource(holder: g_2<*, *>, block: suspend () -> Any?) = ru.evtatia.sdk.march.addEffect(holder, block)
}

/**
 * What a feature's effects talk to the screen through: [first] shows a state, [second] sends an
 * effect to the screen, [third] waits on the screen. The screen's actions go to the reducer in the
 * order they come, so the waits of [first] and [third] give none back: they end at the next
 * transition.
 */
open class j_2<S, A, E>(
    @JvmField val a: suspend (S) -> A,
    @JvmField val b: suspend (E) -> Unit,
    @JvmField val c: suspend () -> A,
) {
    /**
     * first, second and third are the same functions as a, b and c under other names.
     */
    @JvmField
    val first = a

    @JvmField
    val second = b

    @JvmField
    val third = c

    suspend fun showState(state: S): A = a(state)

    suspend fun showEffect(effect: E) = b(effect)

    suspend fun source(): A = c()

    suspend fun handle(state: S): A = a(state)

    suspend fun effect(state: S): A = a(state)
}

class Handler2<S, A, E>(a: suspend (S) -> A, b: suspend (E) -> Unit, c: suspend () -> A) : j_2<S, A, E>(a, b, c)

typealias Handler<S, A, E> = j_2<S, A, E>

typealias FeatureContext<S, A, E> = j_2<S, A, E>

/** The screen's way in: each action it sends waits here for the feature to take it. */
class ActionSink<A>(private val channel: Channel<A>) {
    /**
     * The channel is unlimited, so trySend fails only once the channel is closed. Its result is
     * dropped here, while the trySend method below returns it.
     */
    fun accept(action: A) {
        channel.trySend(action)
    }

    fun dispatch(action: A) = accept(action)

    fun d(action: A) = accept(action)

    fun trySend(action: A) = channel.trySend(action)

    suspend fun send(action: A) = channel.send(action)
}

/**
 * Runs a feature: [initial] gets the feature's [Handler2] and gives the first transition, [logic]
 * gets it too and gives the reducer that maps (state, action) to the next transition.
 */
abstract class RuntimeViewModel<A, S, E>(
    @JvmField val name: String,
    initial: Function1<*, *>,
    logic: Function1<*, *>,
) : ViewModel() {
    private val actionChannel = Channel<A>(Channel.UNLIMITED)
    private val mutex = Mutex()
    /**
     * Holds the Jobs of effects currently suspended in nextAction. Each apply cancels all of them.
     */
    private val waiters = HashSet<Job>()

    @JvmField
    val actions = ActionSink(actionChannel)

    @JvmField
    val actionSink = actions

    @JvmField
    val effects = Channel<E>(Channel.UNLIMITED)

    @JvmField
    val errors = Channel<Throwable>(Channel.UNLIMITED)

    @JvmField
    val exceptions = errors

    /**
     * Showing a state sets it at once, outside the mutex, and then waits in the same way as third.
     * Screen effects go into an unlimited channel, so sending them does not suspend.
     */
    private val context: Handler2<S, A, E> = Handler2(
        { state -> stateFlow.value = state; nextAction() },
        { effect -> effects.send(effect) },
        { nextAction() },
    )

    /**
     * Property initialisers run in declaration order, so logic is called with context before
     * initial. Both receive the same Handler2.
     */
    @Suppress("UNCHECKED_CAST")
    private val reducer = (logic as (Any?) -> Any?)(context) as (S, A) -> Transition<S, *>

    @Suppress("UNCHECKED_CAST")
    private val first = (initial as (Any?) -> Any?)(context) as Transition<S, *>

    /**
     * Starts at the first transition's state, so states already has a value before init applies
     * that transition.
     */
    private val stateFlow: MutableStateFlow<S> = MutableStateFlow(first.state)

    @JvmField
    val states: StateFlow<S> = stateFlow

    init {
        viewModelScope.launch {
            mutex.withLock { apply(first) }
            // Actions are taken in arrival order. Each reducer call reads the latest state,
            // including a state an effect set directly through first.
            for (action in actionChannel) mutex.withLock { apply(reducer(stateFlow.value, action)) }
        }
    }

    fun accept(action: A) = actions.accept(action)

    fun sendAction(action: A) = actions.accept(action)

    val state: S get() = stateFlow.value

    /**
     * Never returns normally. It parks the calling effect until apply cancels it, so no A is ever
     * produced.
     */
    private suspend fun nextAction(): A {
        val job = currentCoroutineContext()[Job]!!
        synchronized(waiters) { waiters += job }
        try {
            awaitCancellation()
        } finally {
            synchronized(waiters) { waiters -= job }
        }
    }

    private fun apply(transition: Transition<S, *>) {
        stateFlow.value = transition.state
        // The waiters are copied before this transition's effects launch, so only waits begun by
        // earlier effects are cancelled. For example, an effect calls first(s1) and waits; an
        // action arrives, apply sets s2 and cancels that wait, and run rethrows the cancellation,
        // so the effect yields no action.
        synchronized(waiters) { waiters.toList() }.forEach { it.cancel() }
        // Effects are launched, not awaited, so apply returns and releases the mutex while they
        // run.
        transition.effects.forEach { effect -> viewModelScope.launch { run(effect) } }
    }

    private suspend fun run(effect: Effect) {
        val result = try {
            effect.block()
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled wait ends the effect without being reported on errors.
            throw e
        } catch (e: Throwable) {
            // Any other failure goes to errors and produces no action, so the state stays as it
            // is.
            errors.trySend(e)
            return
        }
        // Null or Unit ends the effect. Any other value, for example an OptionsLoaded, is reduced
        // as the next action.
        if (result == null || result == Unit) return
        @Suppress("UNCHECKED_CAST")
        val action = result as A
        // Done under the mutex, so this reduction cannot interleave with the action loop or with
        // another effect's result.
        mutex.withLock { apply(reducer(stateFlow.value, action)) }
    }
}

open class Store<S, A, E>(name: String, initial: Function1<*, *>, logic: Function1<*, *>) :
    RuntimeViewModel<A, S, E>(name, initial, logic)

/**
 * i, Store, createStore and MarchHelpers.createViewModel all build this same runtime.
 */
class i<S, A, E>(name: String, initial: Function1<*, *>, logic: Function1<*, *>) : Store<S, A, E>(name, initial, logic)

typealias MarchViewModel<S, A, E> = Store<S, A, E>

fun createStore(name: String, initial: Function1<*, *>, logic: Function1<*, *>): Store<Any?, Any?, Any?> =
    i(name, initial, logic)
