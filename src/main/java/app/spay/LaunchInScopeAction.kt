package app.spay

import kotlin.jvm.internal.Lambda

/** Launches a [ScopedStateTask] for [owner] and [action] in a coroutine scope taken from [owner]. */
class LaunchInScopeAction(
    val owner: CallbackHolder,
    val action: ItemSink,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Each invoke builds a new ScopedStateTask with a null continuation.
        kotlinx.coroutines.b0_2.B(androidx.lifecycle.p_2.j(owner), null, null, ScopedStateTask(owner, action, null), 3)
    }
}
