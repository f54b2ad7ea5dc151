/*
 * Callback that unregisters the host's ShakeSensorListener from its SensorManager. It does nothing
 * when the host has no sensor manager.
 */
package app.spay

import android.hardware.SensorManager
import kotlin.jvm.internal.Lambda

class SensorUnregisterLambda(@JvmField val owner: ShakeHost) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val host = owner
        val sensorManager: SensorManager? = host.sensorManager
        if (sensorManager != null) {
            sensorManager.unregisterListener(host.listener.value as ShakeSensorListener)
        }
        return Unit
    }
}
