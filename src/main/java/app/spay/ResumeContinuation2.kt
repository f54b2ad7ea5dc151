/*
 * Resuming runs the payment worker's execute with a null argument.
 */
package app.spay

class ResumeContinuation2(private val service: PaymentWorker) {
    suspend fun resume() = service.execute(null)
}
