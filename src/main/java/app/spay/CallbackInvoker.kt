/*
 * Wraps CallbackHolder.action as a no-argument function that calls it on each invoke.
 */
package app.spay

internal class CallbackInvoker(private val owner: CallbackHolder) :
    Function0<Unit> {
    override fun invoke() {
        owner.action()
    }
}
