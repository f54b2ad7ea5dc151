/*
 * Runs ConsentManager's calls as coroutines on the main dispatcher and pumps the main looper until
 * each finishes, clicking the given button whenever an alert dialog shows. With an EEA debug
 * geography the form is presented once, then not required; a reset makes it show again, and a
 * non-EEA geography after a reset makes it not required.
 */
package com.quarilin.ads.base.consentmanagement

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 36: the consent form, presented only when consent is required. */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = ConsentManager()

    /** Runs a call on the main thread as the game does, answering the form with [answer] when it shows. */
    private fun <T> onMain(answer: Int? = null, call: suspend () -> T): T {
        // Clearing Robolectric's dialog record keeps a dialog from an earlier call from being
        // clicked again.
        ShadowAlertDialog.reset()
        val result = CoroutineScope(Dispatchers.Main).async { call() }
        while (!result.isCompleted) {
            // A call that shows a dialog without an answer given fails on answer!!.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
            if (dialog?.isShowing == true) dialog.getButton(answer!!).performClick()
            // The short sleep lets work on other threads advance between looper passes.
            Thread.sleep(2)
        }
        return result.getCompleted()
    }

    @Test
    fun formShowsWhenRequiredAndResetAsksAgain() {
        val defaults = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        // IABTCF_gdprApplies of 1 is stored in the default preferences before the first
        // presentation, and accepting the form removes it.
        defaults.edit().putInt("IABTCF_gdprApplies", 1).commit()
        onMain { manager.setDebugParameters(CmpDebugParameters(isDebugGeographyEea = true)) }
        assertEquals(CmpPresentationResult.PRESENTED, onMain(AlertDialog.BUTTON_POSITIVE) { manager.presentConsentFormIfRequired(activity) })
        assertFalse(defaults.contains("IABTCF_gdprApplies"))
        assertEquals(CmpPresentationResult.NOT_REQUIRED, onMain { manager.presentConsentFormIfRequired(activity) })
        onMain { manager.resetConsentStatus(activity) }
        assertEquals(CmpPresentationResult.PRESENTED, onMain(AlertDialog.BUTTON_NEGATIVE) { manager.presentConsentFormIfRequired(activity) })
        onMain { manager.resetConsentStatus(activity) }
        onMain { manager.setDebugParameters(CmpDebugParameters(isDebugGeographyEea = false)) }
        assertEquals(CmpPresentationResult.NOT_REQUIRED, onMain { manager.presentConsentFormIfRequired(activity) })
    }
}
