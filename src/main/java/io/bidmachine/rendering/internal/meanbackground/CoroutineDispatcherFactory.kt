package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager

/**
 * Builds a new CoroutineTaskManager over the owner's coroutineContext each time it is invoked.
 */
internal class CoroutineDispatcherFactory(
    private val owner: SnapshotFactory,
) : () -> CoroutineTaskManager {

    override fun invoke() = CoroutineTaskManager(owner.coroutineContext)

}
