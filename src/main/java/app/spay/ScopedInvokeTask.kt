/*
 * Parameterless suspending task that passes the OTP binding parameters and a local coroutine scope
 * to the event collector's collectWith.
 */
package app.spay

internal class ScopedInvokeTask(
    private val receiver: EventCollector2,
    private val payOnlineRequestParams: BindingOtpParams,
    private val localCoroutineScope: kotlinx.coroutines.w_2
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.collectWith(
            payOnlineRequestParams,
            localCoroutineScope
        )
    }
}
