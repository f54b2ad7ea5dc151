package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

/**
 * Holds an optional result and an optional bitmap to recycle; both default to null.
 */
data class CollectResult<out T>(
    val result: T? = null,
    val bitmapToRecycle: Bitmap? = null,
)
