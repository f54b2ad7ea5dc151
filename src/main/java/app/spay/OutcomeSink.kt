package app.spay

/** Where the SDK's screens send their outcome events. */
interface OutcomeSink

/** An outcome sink that takes events one at a time. */
interface OutcomeDispatcher : OutcomeSink {
    fun handleEvent(event: AuthInput)
}
