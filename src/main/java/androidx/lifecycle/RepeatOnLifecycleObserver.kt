/*
 * Launches a block when the start event arrives, cancels it on the cancel event, and resumes a
 * suspended caller once the lifecycle reaches ON_DESTROY. The shared job reference lets the cancel
 * branch reach the job launched earlier. The mutex makes a new run wait until the previous run has
 * released the lock.
 */
package androidx.lifecycle

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

class RepeatOnLifecycleObserver(
    @JvmField val startWorkEvent: Lifecycle.Event,
    @JvmField val jobRef: Ref.ObjectRef<Job?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val cancelWorkEvent: Lifecycle.Event,
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val mutex: Mutex,
    @JvmField val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.startWorkEvent) {
            // coroutineScope waits for every child that the block starts, so the lock is held
            // until all of that work ends or is cancelled.
            this.jobRef.element = this.scope.launch {
                mutex.withLock {
                    coroutineScope(block)
                }
            }
            // A start event never reaches the cancel or destroy checks.
            return
        }
        if (event == this.cancelWorkEvent) {
            val job = this.jobRef.element
            job?.cancel(null)
            this.jobRef.element = null
        }
        // This check runs even after the cancel branch, so if the cancel event is ON_DESTROY the
        // job is cancelled and the continuation is resumed on the same call.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.continuation.resumeWith(Result.success(Unit))
        }
    }
}
