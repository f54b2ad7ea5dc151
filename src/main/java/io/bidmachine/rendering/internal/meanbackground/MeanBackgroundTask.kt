/*
 * Runs a logged, time-limited background collection on a weakly held view, then recycles any
 * leftover bitmap the collection reports. A resulting bitmap goes to onResult and a missing one to
 * onEmpty, both called on the main dispatcher. The task is then marked finished.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.view.View
import io.bidmachine.rendering.internal.ComponentContext
import io.bidmachine.util.safeRecycle
import io.bidmachine.util.taskmanager.CoroutineTask
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class MeanBackgroundTask(
    view: View,
    private val extractor: BackgroundCollector,
    private val runner: BackgroundLogger,
    private val onEmpty: () -> Unit,
    private val onResult: (Bitmap) -> Unit,
) : CoroutineTask() {

    private val extractionDelay = 1000L
    /**
     * A weak reference, so the task does not keep the view alive.
     */
    private val viewRef = WeakReference(view)

    override suspend fun execute(context: CoroutineContext) {
        runner.runLogged("Mean background extraction") {
            // Yields null after 1000 ms or when the view is gone; if the logged call then returns
            // null, neither callback runs.
            withTimeoutOrNull(extractionDelay.milliseconds) {
                val view = viewRef.get() ?: return@withTimeoutOrNull null
                extractor.collect(context, view)
            }
        }?.let { actionResult ->
            val bitmap = actionResult.result
            actionResult.bitmapToRecycle?.safeRecycle()
            if (bitmap != null) {
                withContext(context + ComponentContext.mainDispatcher) { onResult(bitmap) }
            } else {
                withContext(context + ComponentContext.mainDispatcher) { onEmpty() }
            }
        }
        // Reached after every normal return, including a timeout or a collected view.
        finish(true)
    }
}
