/*
 * Turns the screen off and on broadcasts into polling control on a ScreenStateMonitor, recording
 * the screen state and stopping or restarting the poller.
 */
package fingerprint.collect

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** BroadcastDispatcher's kind 0: the screen on/off broadcasts for a ScreenStateMonitor. */
class ScreenStateReceiver(val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A target that is not a ScreenStateMonitor throws ClassCastException, and a null intent
        // throws at the !! below.
        val monitor = target as ScreenStateMonitor
        when (intent!!.action) {
            Intent.ACTION_SCREEN_OFF -> {
                monitor.screenOn = false
                // Screen off releases the poller, and screen on schedules it again; any other
                // action is ignored.
                monitor.poller.release()
            }
            Intent.ACTION_SCREEN_ON -> {
                monitor.screenOn = true
                monitor.schedulePolling()
            }
        }
    }
}
