/*
 * Result holding the device parameters that did not pass, keyed by name, in insertion order.
 */
package app.spay

data class DeviceFailedCheck2(
    val notPassedDeviceParams: LinkedHashMap<String, Any?>,
) : ResultBase() {

    override fun toString(): String = "DeviceFailedCheck(notPassedDeviceParams=$notPassedDeviceParams)"
}
