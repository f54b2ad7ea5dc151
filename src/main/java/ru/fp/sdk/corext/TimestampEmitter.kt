package ru.fp.sdk.corext

internal class TimestampEmitter(private val owner: SignalFlows) {

  internal suspend fun run() {
    // Emits wall-clock milliseconds, which can jump backwards if the device clock changes.
    this.owner.state.emit(System.currentTimeMillis())
  }
}
