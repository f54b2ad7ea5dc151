package com.quarilin.ads.mediation.base.initialize

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A single-flight initializer guarantees that at most one [start] runs at a
 * time for a given instance. The result of a successful run is cached so that every
 * subsequent (and concurrent) caller receives the stored value without triggering
 * another initialization; failed runs are not cached, allowing a retry
 * once [start] has failed
 */
internal class SingleFlightInitializer<T> {

    /**
     * A successful initialization result, or a failure to initialize
     */
    sealed class Result<out T> {
        /** The initialization finished successfully with [value] */
        class Success<T>(val value: T) : Result<T>()

        /** The initialization finished with a failure */
        class Failure(val cause: Any? = null) : Result<Nothing>()
    }

    /**
     * The mutex is not re-entrant, so nothing that runs while it is held may call back into run or
     * complete through a blocking lock.
     */
    private val mutex = Mutex()

    // Written only while holding [mutex]
    @Volatile
    private var cachedValue: T? = null
    /**
     * Non-null exactly while a flight is running. It is only read and written under the mutex,
     * which is why it needs no volatile.
     */
    private var inFlightDeferred: CompletableDeferred<Result<T>>? = null
    /**
     * Bumped for every new flight so that a completion carrying an older id is ignored.
     */
    private var activeFlightId: Int = 0

    /**
     * All state updates run under [mutex], so [complete] cannot block on it
     */
    private val completionScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Read without the lock, which the volatile field allows. A success whose value is null leaves
     * the cache null, so it reads as not completed and the next run starts again.
     */
    val isCompleted: Boolean
        get() = cachedValue != null

    /**
     * Runs [start] once per flight, caching a successful outcome so every
     * subsequent or concurrent call awaits and receives the completed result
     * without re-running. [start] is always invoked outside of held locks, so
     * it can safely call back into this instance
     *
     * @param resolveIfReady Optional provider of a result when initialization
     *     is already satisfied (for example, reading an existing environment),
     *     in which case [start] is never called. Returns [T] to short-circuit,
     *     or null to start a regular initialization
     * @param start Starts the one-time initialization and reports its outcome
     *     exactly once through the provided callback
     */
    suspend fun run(
        resolveIfReady: (() -> T?)? = null,
        start: (callback: (Result<T>) -> Unit) -> Unit,
    ): Result<T> {
        // The lock is held only while deciding. start is called after it is released, so start may
        // re-enter this instance.
        when (val plan = planRun(resolveIfReady)) {
            is RunPlan.Immediate -> return plan.result
            is RunPlan.Join -> return plan.deferred.await()
            is RunPlan.Lead<T> -> {
                // Launch a single initialization and await the shared result
                try {
                    // The callback may fire synchronously inside start, while the mutex is free,
                    // or later from any thread.
                    start { result -> complete(plan.flightId, plan.deferred, result) }
                } catch (throwable: Throwable) {
                    // [start] threw, so fail the flight
                    complete(plan.flightId, plan.deferred, Result.Failure(throwable))
                }
                // This waits even after start has returned. If the callback is never invoked, the
                // leader and every joiner stay suspended.
                return plan.deferred.await()
            }
        }
    }

    /**
     * The action to take for a single run, as decided under [mutex]
     */
    private sealed class RunPlan<out T> {
        /** The result is already known; complete the run with it without joining a flight */
        class Immediate<T>(val result: Result<T>) : RunPlan<T>()

        /** A flight is already running; just wait for it to finish */
        class Join<T>(val deferred: CompletableDeferred<Result<T>>) : RunPlan<T>()

        /** No flight exists yet; start one with the given [flightId] and [deferred] */
        class Lead<T>(val deferred: CompletableDeferred<Result<T>>, val flightId: Int) : RunPlan<T>()
    }

    /**
     * Decides, under [mutex], what to do for a run and allocates the joined
     * flight when needed, so no two callers under the same flight can trigger
     * [start] again
     */
    private suspend fun planRun(resolveIfReady: (() -> T?)?): RunPlan<T> {
        mutex.withLock {
            // Order matters: the cached value wins, then a running flight, and only then
            // resolveIfReady. That way a short-circuit never overlaps a flight.
            cachedValue?.let { return RunPlan.Immediate(Result.Success(it)) } // Cached, no second run
            inFlightDeferred?.let { return RunPlan.Join(it) } // Join the inflight, no second run
            // resolveIfReady runs under the mutex, so it must not call run.
            resolveIfReady?.invoke()?.let { value -> // No flight and no cache, but can short-circuit
                cachedValue = value
                return RunPlan.Immediate(Result.Success(value))
            }
            // Create a flight for a single run
            val deferred = CompletableDeferred<Result<T>>()
            // Pre-increment makes the first flight id 1, so the initial 0 never matches a leader.
            val flightId = ++activeFlightId
            inFlightDeferred = deferred
            return RunPlan.Lead(deferred, flightId)
        }
    }

    /**
     * Records a terminal [result] for the ongoing flight, directly if [mutex]
     * is free, otherwise on a background scope
     */
    private fun complete(
        flightId: Int,
        deferred: CompletableDeferred<Result<T>>,
        result: Result<T>,
    ) {
        // Mutex is not re-entrant and this function cannot suspend,
        // so only try to take the lock here
        if (mutex.tryLock()) {
            try {
                // Shared state is updated before the deferred is completed. Waiters that resume
                // then already see the cache set and the flight cleared.
                if (applyCompletion(flightId, deferred, result)) {
                    deferred.complete(result) // Success. Object instance and result still align
                }
            } finally {
                mutex.unlock()
            }
        } else { // Already locked, dispatch the state update to a coroutine job on a background scope
            // Another caller holds the mutex, so the update runs later. Awaiting callers resume
            // only once the launched job completes the deferred.
            completionScope.launch {
                mutex.withLock {
                    if (applyCompletion(flightId, deferred, result)) {
                        deferred.complete(result) // Success. Object instance and result still align
                    }
                }
            }
        }
    }

    /**
     * Caches a successful [result], clears the in-flight deferred and returns
     * whether this completion applied
     */
    internal fun applyCompletion(
        flightId: Int,
        deferred: CompletableDeferred<Result<T>>,
        result: Result<T>,
    ): Boolean {
        // Ignore completions of a stale or already finished flight
        if (flightId != activeFlightId || inFlightDeferred !== deferred || deferred.isCompleted) return false
        // Reaching here means this is the current flight's first completion. A callback followed
        // by a throw from start, or a second callback, is rejected above.
        when (result) {
            is Result.Success -> cachedValue = result.value
            is Result.Failure -> Unit // Failures are not cached, clean up instead
        }
        // Clear the flight so a later run either uses the cached value or retries
        inFlightDeferred = null
        // True obliges the caller to complete the deferred while still holding the mutex.
        return true
    }
}
