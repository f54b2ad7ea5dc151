package io.bidmachine.rendering.internal.meanbackground

import io.bidmachine.rendering.utils.RenderingLogger

/**
 * Supplies a new RenderingLogger each time it is invoked.
 */
internal object UtilsProvider : () -> RenderingLogger {

    override fun invoke() = RenderingLogger()

}
