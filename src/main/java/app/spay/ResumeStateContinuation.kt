package app.spay

/**
 * Continuation of ApiService.fetch.
 */
class ResumeStateContinuation(private val owner: ApiService) { suspend fun resume(result: Any?): Any? { return owner.fetch(null) } }
