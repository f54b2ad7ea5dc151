/*
 * Toggle state holding an OTP-creation result plus a constant timer value shown in toString.
 */
package app.spay

data class HandleCreateOtpSdkResult(
    val result: NamedBase,
) : BaseToggleState() {
    private val timerTime: Long = 45000L

    /**
     * timerTime is the same for every instance, so the hash varies only with result.
     */
    override fun hashCode(): Int {
        return result.hashCode() * 31 + timerTime.hashCode()
    }

    override fun toString(): String {
        return "HandleCreateOtpSdkResult(result=$result, timerTime=$timerTime)"
    }
}
