/*
 * Fills the fragment's sensor fields: SensorManager, default accelerometer, and sensorListener's
 * host set to the fragment.
 */
package app.spay

import android.hardware.Sensor
import android.hardware.SensorManager

class SensorSetupLambda(
    val fragment: CardsFlowHost
) : Function0<Unit> {
    override fun invoke() {
        val systemService = fragment.requireContext().getSystemService("sensor")
        val manager = systemService as SensorManager
        with(fragment) {
            sensorManager = manager
            // getDefaultSensor returns null when the device has no accelerometer.
            sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorListener.value.host = fragment
        }
    }
}
