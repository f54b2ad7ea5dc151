/*
 * Clears the current order and its key on holder.router, reloads it, then sends OrderReloaded
 * through holder.screenType as a PaymentEventHandler.
 */
package app.spay

internal class RefreshOrderLambda(
    private val holder: ProfileViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = holder.router
        repository.currentOrder = null
        repository.orderKey = ""
        repository.reload()
        (holder.screenType as PaymentEventHandler).handleEvent(OrderReloaded)
    }
}
