package ru.fp.sdk.corext

/** Supplies a new [SessionState] built from the value 500. */
object TimeoutProviderLambda : () -> SessionState {
    /**
     * Each call returns a new instance, so no state is shared between callers.
     */
    override fun invoke(): SessionState = SessionState(500L)
}
