/*
 * Parameterless suspending task that hands the pay-online request parameters and a local coroutine
 * scope to the retry session's collectWith.
 */
package app.spay

internal class InvokeWithScope(
    private val receiver: RetrySession,
    private val payOnlineRequestParams: PayOnlineRequestParams,
    private val localCoroutineScope: kotlinx.coroutines.w_2
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.collectWith(
            payOnlineRequestParams,
            localCoroutineScope
        )
    }
}
