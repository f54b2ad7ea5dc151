/*
 * Logs a caught flow error at error level, then emits null downstream in its place.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

class FlowCatchLambda(
  private val flow: FlowCollector<Any?>,
  private val cause: Throwable,
) {
  suspend operator fun invoke() {
    Logger2.log("DataStore::getDataFlow catch error $cause", level = LogLevel.ERROR)
    flow.emit(null)
  }
}
