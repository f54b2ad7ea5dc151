package games.my.mrgs.internal.diagnostics

/**
 * The SDK's self-diagnostic tests: the name each is reported under, and the time in milliseconds
 * that its step may take before it counts as failed.
 */
object SelfDiagnostics {
    enum class Tests(val key: String, val timeout: Long) {
        CORE_INITIALIZATION("core_initialization", 30_000L),
        TRACKING_SESSIONS("tracking_sessions", 30_000L),
        APPLICATION_RUN("application_run", 30_000L),
    }
}
