/*
 * Resumes by emitting null through the held CallContext and returns emit's result.
 */
package app.spay

class FlowEmitContinuation5(
    private val flow: CallContext,
) {
    suspend fun resume(): Any {
        return flow.emit(null)
    }
}
