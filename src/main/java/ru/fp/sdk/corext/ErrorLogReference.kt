/*
 * Forwards a tag, message and throwable to the delegate of the current settings state's adapter,
 * and does nothing when either the state or its adapter is null.
 */
package ru.fp.sdk.corext

class ErrorLogReference(
    private val receiver: RemoteSyncClient,
) : (String, String, Throwable) -> Unit {
    override fun invoke(tag: String, message: String, error: Throwable) {
        val target = receiver.settingsProvider.value.state.value
        if (target != null) {
            val adapter = target.adapter
            if (adapter != null) {
                adapter.delegate.error(tag, message, error, false)
            }
        }
    }
}
