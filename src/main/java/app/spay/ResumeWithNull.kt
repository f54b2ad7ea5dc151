/*
 * Returns the API service's fetchWith result for a null argument.
 */
package app.spay

internal class ResumeWithNull(
    private val receiver: ApiService
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return receiver.fetchWith(null)
    }
}
