/*
 * Gives EngagedClickDetector2 a WebView whose draw paints one color that can be changed. The test
 * clicks, changes the color, and expects a single engaged-click report through the
 * UnifiedAdCallback, with a visual-diff context for the playable profile. Time passes through
 * runFor, which moves the main looper's clock forward in 25 ms steps and also sleeps in real time.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.webkit.WebView
import com.google.protobuf.Value
import io.bidmachine.EngagedClickTrackingObjectImpl
import io.bidmachine.rendering.model.engagedclick.ClickScoreConfig
import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import io.bidmachine.rendering.model.engagedclick.EngagedClickProfile
import io.bidmachine.rendering.model.engagedclick.ProfileSource
import io.bidmachine.unified.UnifiedAdCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EngagedClickDetectionTest {

    /**
     * The time is split into ms/25 steps, so 2000 ms becomes 80 steps with about 1.2 s of real
     * sleep. A remainder under 25 ms is dropped.
     */
    private fun runFor(ms: Long) {
        repeat((ms / 25).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(15)
        }
    }

    @Test
    fun clickThatChangesThePlayableIsReportedAsEngaged() {
        // The overriding draw reads this variable, so changing it changes every later frame.
        var color = Color.BLUE
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val creative = object : WebView(activity) {
            override fun draw(canvas: Canvas) = canvas.drawColor(color)
        }
        activity.setContentView(creative)
        runFor(100)
        // A WebView leaves its frame to the browser engine, which is not here.
        creative.right = 200
        creative.bottom = 200
        val reports = mutableListOf<Map<String, Any>>()
        val callback = object : UnifiedAdCallback {
            override fun onEngagedClick(metadata: Map<String, Any>) {
                reports += metadata
            }
        }
        val detector = EngagedClickDetector2(
            EngagedClickEvent(
                0L, ClickScoreConfig(0.1, 1.0, 16),
                EngagedClickProfile(CreativeProfile.PLAYABLE, ProfileSource.ADM_HINT),
                EngagedClickTrackingObjectImpl(callback), true
            )
        )

        // Capture starts only after the view has its 200×200 frame.
        detector.startCapture(creative, 0L)
        runFor(2000)
        detector.handleClick()
        runFor(200)
        // The color changes 200 ms after the click, so frames after the click differ from the ones
        // before it.
        color = Color.RED
        runFor(1000)

        // single() fails if the callback ran zero times or more than once.
        val context = (reports.single()["engaged_click_context"] as Value).structValue.fieldsMap
        assertEquals("visual_diff", context["action"]!!.stringValue)
        assertEquals("playable", context["creative_profile"]!!.stringValue)
        // The score must be exactly 1.0, with no tolerance, for the full change from blue to red.
        assertEquals(1.0, context["diff_score"]!!.numberValue, 0.0)
    }
}
