/*
 * OTP pay state whose toString reports the name OneTimePassword, not OneTimePassword2.
 */
package app.spay

data class OneTimePassword2(val state: OrderScreenSelectBnpl, val timerTime: Long) : BasePayState() {
    override fun toString(): String = "OneTimePassword(state=$state, timerTime=$timerTime)"
}
