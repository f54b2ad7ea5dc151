package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.View
import io.bidmachine.rendering.internal.ComponentContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Takes a snapshot of a view, scaled down to the plan's size. The view draws on the main thread;
 * the scaling runs on [handler]'s thread.
 */
class BitmapLoader(
    private val plan: SamplingPlan,
    private val componentContext: ComponentContext,
    private val handler: Handler,
) {

    /** The snapshot, or null when the view has no size yet. */
    suspend fun load(view: View): Bitmap? {
        val full = withContext(Dispatchers.Main) {
            if (view.width <= 0 || view.height <= 0) return@withContext null
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                .also { view.draw(Canvas(it)) }
        } ?: return null
        return withContext(handler.asCoroutineDispatcher()) {
            Bitmap.createScaledBitmap(full, plan.width, plan.height, true)
                .also { if (it !== full) full.recycle() }
        }
    }
}
