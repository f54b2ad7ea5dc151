/*
 * Wraps a single call to the repository's emitBalance with the stored request and scope.
 */
package app.spay

internal class EmitBalanceLambda(private val repository: EnvelopeRepository, private val request: BaseCollector, private val scope: kotlinx.coroutines.w_2) {

    suspend fun run() {
        repository.emitBalance(request, scope)
    }
}
