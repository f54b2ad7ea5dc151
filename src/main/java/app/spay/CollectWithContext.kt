/*
 * Suspends while collecting the flow with a collector built from onCollectWith and context.
 */
package app.spay

import android.content.Context
import androidx.compose.material.ripple.f_2
import kotlinx.coroutines.flow.Flow

/** Наблюдение за флоу c колбэком */
internal suspend fun Flow<*>.collectWithContext(onCollectWith: ContextEventHandler, context: Context) {
    collect(f_2(4, onCollectWith, context))
}
