package app.spay

/** Sends the SDK's metric events. */
fun interface EventLogger {
    fun log(event: MetricEvent)
}
