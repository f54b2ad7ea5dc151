/*
 * A suspend callable that runs the collector's execute with its stored request and w_2 scope.
 */
package app.spay

import kotlinx.coroutines.w_2

class ResumeCoroutineLambda(
    private val connector: PaymentResultCollector,
    private val request: ResumeRequest,
    private val scope: w_2,
) {
    suspend operator fun invoke() {
        connector.execute(request, scope)
    }
}
