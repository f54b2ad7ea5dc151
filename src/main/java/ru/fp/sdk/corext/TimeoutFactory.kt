/*
 * Singleton factory that returns a new SessionState built with 500L on every call.
 */
package ru.fp.sdk.corext

object TimeoutFactory : () -> Any {
    override fun invoke(): SessionState {
        return SessionState(500L)
    }
}
