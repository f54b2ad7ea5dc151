/*
 * Returns a coroutine block that collects the given flow through a CountdownCollector wrapping the
 * receiver sink.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun CountdownSink.countdownCollectCoroutine(flow: Flow<*>): suspend CoroutineScope.() -> Unit = {
    flow.collect(CountdownCollector(this@countdownCollectCoroutine, 1))
}
