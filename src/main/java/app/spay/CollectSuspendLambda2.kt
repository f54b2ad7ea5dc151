/*
 * Suspending callable that asks the view model's request handler to collect this request's result
 * on Dispatchers.IO.
 */
package app.spay

import kotlinx.coroutines.Dispatchers

class CollectSuspendLambda2(
    private val viewModel: CallbackHolder,
    private val request: ServiceRequest
) {
    suspend operator fun invoke() {
        viewModel.requestHandler.collectResult(request, Dispatchers.IO)
    }
}
