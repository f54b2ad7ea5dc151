/*
 * Toggle state holding a device check status; equality, hash and string form depend only on that
 * field.
 */
package app.spay

class HandleDeviceCheck(
    val deviceCheckStatus: SpayUtils
) : BaseToggleState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HandleDeviceCheck && deviceCheckStatus == other.deviceCheckStatus
    }

    override fun hashCode(): Int = deviceCheckStatus.hashCode()

    override fun toString(): String = "HandleDeviceCheck(deviceCheckStatus=$deviceCheckStatus)"
}
