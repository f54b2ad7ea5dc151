package ru.fp.sdk.corext

internal class SuspendingRunner(private val owner: CallSwitchAction) {

  internal suspend fun run() {
    // Suspends until awaitThenPoll returns, and its exceptions propagate to the caller.
    this.owner.dataWatcher.awaitThenPoll()
  }
}
