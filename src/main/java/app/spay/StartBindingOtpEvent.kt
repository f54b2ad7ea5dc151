/*
 * An event carrying a session id. Two instances are equal exactly when their session ids match,
 * and the hash and string form derive from that id alone.
 */
package app.spay

class StartBindingOtpEvent(val sessionId: String) : BaseToggleState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartBindingOtpEvent) return false
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "StartBindingOTP(sessionId=${this.sessionId})"
    }
}
