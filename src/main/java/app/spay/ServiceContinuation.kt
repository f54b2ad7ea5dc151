package app.spay

/**
 * Continuation of ApiService.load.
 */
class ServiceContinuation(private val service: ApiService) { suspend fun run() = service.load() }
