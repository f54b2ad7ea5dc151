/*
 * Resuming calls the API service's request with a null argument.
 */
package app.spay

class ServiceContinuation2(private val service: ApiService) {
    suspend fun resume() = service.request(null)
}
