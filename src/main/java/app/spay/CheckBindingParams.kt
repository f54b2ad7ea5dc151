/*
 * Carries one session id; toString prints it under a use-case label.
 */
package app.spay

data class CheckBindingParams(
    val sessionId: String,
) {
    override fun toString(): String {
        return "CheckBindingUseCaseParams(sessionId=$sessionId)"
    }
}
