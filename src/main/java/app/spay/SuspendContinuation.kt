/*
 * Resumes by calling the worker's handle with null and returning its result.
 */
package app.spay

class SuspendContinuation(
    private val target: PaymentWorker,
) {
    suspend fun resume(): Any {
        return target.handle(null)
    }
}
