/*
 * When invoked, sends the stored event name and payload through Logger2 with the given handler.
 */
package app.spay

class PendingSetAction(
    private val eventName: String,
    private val handler: LogHandler,
    private val payload: String,
) : () -> Unit {
    override fun invoke() {
        Logger2.send(eventName, null, handler, payload)
    }
}
