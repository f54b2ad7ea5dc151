/*
 * Defines a pay state for web-view authorization that carries a phone number and a reason. Two
 * instances are equal only when both fields match.
 */
package app.spay

class WebViewAuthorizationWithPhoneNumber(val number: String, val reason: AuthorizationReason) : BasePayState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewAuthorizationWithPhoneNumber) return false

        if (number != other.number) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        // For example, a number hashing to 2 and a reason hashing to 5 give 31 * 2 + 5 = 67.
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandleWebViewAuthorizationWithPhoneNumber(number=$number, reason=$reason)"
    }
}
