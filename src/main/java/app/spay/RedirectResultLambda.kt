/*
 * Authorizes the items in the redirect activity and delivers the result, or GenericFailure on any
 * other error.
 */
package app.spay

import java.util.concurrent.CancellationException
import spay.sdk.RedirectActivity

class RedirectResultLambda(
    private val host: CardsFlowHost,
    private val items: List<Any?>
) { 
    suspend operator fun invoke() {
        // Cancellation is rethrown, so a cancelled coroutine never delivers a failure.
        try {
            val result = host.emissionsAuth.authorize(items, host.requireActivity() as RedirectActivity)
            (host.resultSink() as ResultDispatcher).deliver(result)
        } catch (e: CancellationException) { throw e } catch (e: Throwable) {
            e.toString()
            (host.resultSink() as ResultDispatcher).deliver(GenericFailure())
        }
    }
}
