/*
 * Runs AdExpandAction on an AdView that sits second in a FrameLayout. It checks that the started
 * intent targets ExpandActivity with the view's tag. It then checks that launching that activity
 * moves the view into the activity's window and calls the expand callback once.
 */
package io.bidmachine.rendering.ad.view

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** Job 32, expand: the ad view keeps its slot and moves into ExpandActivity, then its expand callback runs. */
@RunWith(RobolectricTestRunner::class)
class AdExpandTest {

    @Test
    fun expandOpensExpandActivityWithTheAdView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val parent = FrameLayout(app)
        val adView = AdView(app, "ad-1")
        // A sibling added first puts the ad view at index 1 in its parent.
        parent.addView(View(app))
        parent.addView(adView)
        var expanded = 0
        AdExpandAction(adView, null) { expanded++ }.execute()

        // Robolectric records the started intent without starting the activity.
        // nextStartedActivity takes that intent for the manual launch below.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ExpandActivity::class.java.name, intent.component!!.className)
        assertEquals("ad-1", intent.getStringExtra("ad_view_tag"))
        assertSame(parent, (adView.placeholder.e as WeakReference<*>).get())
        assertEquals(1, adView.placeholder.d)

        val activity = Robolectric.buildActivity(ExpandActivity::class.java, intent).setup().get()
        // The ad view's root is now the activity's decor view, so it has left the FrameLayout.
        assertSame(activity.window.decorView, adView.rootView)
        assertEquals(1, expanded)
        // Finishing the activity keeps it from lingering after the test.
        activity.finish()
    }
}
