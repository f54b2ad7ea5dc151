package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.util.taskmanager.handler.HandlerExecutor

/**
 * Supplies a new HandlerExecutor each time it is invoked.
 */
internal object TaskHandlerFactory : () -> HandlerExecutor {

    override fun invoke() = HandlerExecutor()

}
