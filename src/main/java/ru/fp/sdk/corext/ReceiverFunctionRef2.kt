package ru.fp.sdk.corext

/** Bound reference to [RemoteSyncClient.sendDebugLog]. */
class ReceiverFunctionRef2(
    val receiver: RemoteSyncClient,
) : (kotlin.String) -> Unit {
    /**
     * This adapts sendDebugLog for callers that take a (String) -> Unit.
     */
    override fun invoke(text: kotlin.String) {
        receiver.sendDebugLog(text)
    }
}
