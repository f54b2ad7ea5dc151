package io.bidmachine.rendering.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where the rendering's components do their work off the main thread.
 */
object ComponentContext {

    fun dispatcher(): CoroutineDispatcher = Dispatchers.Default
}
