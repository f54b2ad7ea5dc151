/*
 * Pay state that starts OTP binding for a session; two states are equal exactly when their
 * sessionId strings are equal.
 */
package app.spay

internal class StartBindingOTP(val sessionId: String) : BasePayState() {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is StartBindingOTP) {
			return false
		}
        if (this.sessionId != other.sessionId) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// The hash uses sessionId alone, matching equals.
		return this.sessionId.hashCode()
	}

	override fun toString(): String {
		return "StartBindingOTP(sessionId=" + this.sessionId + ")"
	}
}
