/*
 * Resuming emits null into the owning PreferenceKeyFlow.
 */
package app.spay

class EmitContinuation2(private val owner: PreferenceKeyFlow) {
    suspend fun resume() = owner.emit(null)
}
