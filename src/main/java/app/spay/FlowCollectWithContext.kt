/*
 * Collects the flow into a k_2 built from the binding, context and error listener.
 */
package app.spay

import android.content.Context
import androidx.compose.animation.k_2
import kotlinx.coroutines.flow.Flow

suspend fun flowCollectWithContext(
    x: Flow<*>,
    collector: BnplBinding,
    context: Context,
    errorListener: ErrorListener
) {
    x.collect(k_2(collector, context, errorListener, 4))

}
