/*
 * A suspend callable that runs the connector's execute with its stored request and w_2 scope.
 */
package app.spay

import kotlinx.coroutines.w_2

class ConnectCoroutineLambda(
    private val connector: CallHoldAction,
    private val request: CallRequest,
    private val scope: w_2,
) {
    suspend operator fun invoke() {
        connector.execute(request, scope)
    }
}
