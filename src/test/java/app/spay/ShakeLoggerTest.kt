/*
 * Writes a line to Logger2, opens the cards bottom sheet on a RedirectActivity and sends
 * accelerometer events through the shadow sensor manager to decide when the sheet's logger dialog
 * appears. The dialog's show button opens LoggerFragment, which displays and searches the logged
 * line, and its send button starts a share of a file from the app's file provider.
 */
package app.spay

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalrorel.game.free.superfarmers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import spay.sdk.RedirectActivity

/** Job 29: a shake opens the logger's dialog; its screen shows and searches the logs, and the log folder is shared. */
@RunWith(RobolectricTestRunner::class)
class ShakeLoggerTest {
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    private fun shake(sensors: SensorManager, x: Float) {
        // Only the x axis carries the acceleration; idling after each event applies the listener's
        // reaction before anything is checked.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 0f)).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shakeOpensLoggerThatShowsAndSharesLogs() {
        // Clearing first leaves the logged line as the only one, so the search count below is 1.
        Logger2.lines.clear()
        Logger2.log("payment session opened", tag = "TEST")
        val activity = Robolectric.buildActivity(RedirectActivity::class.java).setup().get()
        // The factory is replaced before the sheet is created, so LoggerFragment gets a
        // LoggerViewModel with empty collaborators.
        activity.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LoggerViewModel({}, object : PageRepository {}, object : OutcomeSink {}) as T
        }
        val sensors = activity.getSystemService(SensorManager::class.java)!!
        shadowOf(sensors).addSensor(accelerometer)
        RedirectBottomSheetLambda(activity, true)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CardsFlowHost>().single()

        // Twice gravity on one axis leaves the dialog unopened while three times gravity opens it,
        // so the shake threshold lies between the two.
        shake(sensors, SensorManager.GRAVITY_EARTH * 2f)
        assertNull(sheet.loggerDialog)
        shake(sensors, SensorManager.GRAVITY_EARTH * 3f)
        val dialog = sheet.loggerDialog!!
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.show_logger)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val logger = sheet.childFragmentManager.findFragmentByTag("LoggerFragment") as LoggerFragment
        val binding = logger.binding!!
        assertTrue(binding.loggerTextView.text.toString().contains("payment session opened"))
        // Upper-case SESSION still matches the lower-case logged line, once.
        binding.searchEt.setText("SESSION")
        assertEquals("1", binding.searchCountTv.text.toString())

        shake(sensors, SensorManager.GRAVITY_EARTH * 3f)
        dialog.findViewById<android.view.View>(R.id.send_logger_file)!!.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(activity.packageName + ".spay.fileprovider", uri.authority)
    }
}
