/*
 * Supplies a SessionState built from a fixed 500 ms value through one shared function-typed
 * instance.
 */
package ru.fp.sdk.corext

internal class DelayFactory : () -> SessionState {
    override fun invoke(): SessionState = SessionState(DELAY_MILLIS)

    companion object {
        private const val DELAY_MILLIS = 500L

        @JvmField
        val DELAY_FACTORY = DelayFactory()
    }
}
