/*
 * Two checks of the audio monitors. The first sends screen-off and screen-on broadcasts and idles
 * the main looper after each so the registered receiver runs. It expects ScreenStateMonitor's
 * poller to drop its executor on screen off and get a new one on screen on. The second checks that
 * AudioFocusListener requests focus when a listener is added, abandons that same request when the
 * listener is removed, and counts an attempt when the shadow refuses.
 */
package fingerprint.collect

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 31: the screen on/off broadcasts reach the screen state monitor, which polls the audio mode while the screen is on. */
@RunWith(RobolectricTestRunner::class)
class ScreenStateMonitorTest {
    @Test
    fun screenOffStopsAndScreenOnResumesPolling() {
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The mode is set before the monitor is built, so the monitor's mode must read
        // MODE_IN_CALL right away.
        audio.mode = AudioManager.MODE_IN_CALL
        val monitor = ScreenStateMonitor(app, audio, VideoSinkWrapper())
        monitor.addListener(AudioListener())
        assertEquals(AudioManager.MODE_IN_CALL, monitor.mode)
        assertTrue(monitor.screenOn)
        // A non-null executor is what the test takes as polling running.
        assertNotNull(monitor.poller.executor)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(monitor.screenOn)
        // Screen off clears the executor to null rather than keeping it idle.
        assertNull(monitor.poller.executor)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(monitor.screenOn)
        assertNotNull(monitor.poller.executor)
        monitor.stop()
    }

    @Test
    fun audioFocusIsHeldWhileListenedAndRetriedWhenRefused() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val focus = AudioFocusListener(audio, VideoSinkWrapper())
        val listener = AudioListener()
        focus.addListener(listener)
        assertTrue(focus.hasFocus)
        val request = focus.focusRequest
        // The same AudioFocusRequest object goes to the manager on request and on abandon, so the
        // listener has to keep it between the two calls.
        assertSame(request, shadowOf(audio).lastAudioFocusRequest.audioFocusRequest)
        focus.removeListener(listener)
        assertFalse(focus.hasFocus)
        assertSame(request, shadowOf(audio).lastAbandonedAudioFocusRequest)

        // The next request answers AUDIOFOCUS_REQUEST_FAILED, so adding the listener leaves focus
        // off and attempts at 1.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        focus.addListener(listener)
        assertFalse(focus.hasFocus)
        assertEquals(1, focus.attempts)
        focus.release()
    }
}
