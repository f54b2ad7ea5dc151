package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.CoroutineContext

/**
 * Collects the background of a [View].
 */
internal interface BackgroundCollector {
    /**
     * This suspends; a null return must be handled as no bitmap collected.
     */
    suspend fun collect(context: CoroutineContext, view: View): Bitmap?
}
