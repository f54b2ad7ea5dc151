package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal class PeriodicEmitter(private val owner: FlowHolder) {

  /**
   * Emits on both flows at once. After that, primary emits every 10 s, and secondary only while
   * enabledFlow is true.
   */
  internal suspend fun run(session: CoroutineScope) {
    this.owner.primaryFlow.emit(Unit)
    this.owner.secondaryFlow.emit(Unit)
    delay(10000L)
    // The loop ends promptly once the scope is cancelled.
    session.ensureActive()
    this.owner.primaryFlow.emit(Unit)
    while (true) {
      if ((this.owner.state.enabledFlow.value as Boolean)) {
        this.owner.secondaryFlow.emit(Unit)
      }
      delay(10000L)
      session.ensureActive()
      this.owner.primaryFlow.emit(Unit)
    }
  }
}
