/*
 * A SpayUtils subtype carrying the map of device parameters that did not pass a check; equality
 * and hash depend only on that map.
 */
package app.spay

import java.util.LinkedHashMap

internal class DeviceFailedCheck(val notPassedDeviceParams: LinkedHashMap<*, *>) : SpayUtils() {
    override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
        val otherCheck = other as? DeviceFailedCheck
		if (otherCheck == null) {
			return false
		}
		// Map equality compares entries, so two checks whose maps hold the same keys and values
		// are equal even if the map instances differ.
		if (this.notPassedDeviceParams != otherCheck.notPassedDeviceParams) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return this.notPassedDeviceParams.hashCode()
	}

	override fun toString(): String {
		return "DeviceFailedCheck(notPassedDeviceParams=" + this.notPassedDeviceParams + ")"
	}
}
