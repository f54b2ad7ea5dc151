// Stand-in for the consent-form service (a consent-management platform such as a CMP SDK with its
// server, not rebuilt): consent is required in the EEA (by the device's country, or forced by the
// debug parameters) until the user has decided; the form is a plain dialog whose choice is stored.
package com.quarilin.ads.consentmanagement.standin

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult
import com.quarilin.ads.consentmanagement.base.CmpPresenter
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class StandInCmpPresenter : CmpPresenter {
    private var debugParameters: CmpDebugParameters? = null

    override suspend fun presentIfRequired(activity: Activity): CmpPresentationResult {
        val store = activity.getSharedPreferences(STORE, Context.MODE_PRIVATE)
        val inEea = debugParameters?.isDebugGeographyEea ?: (Locale.getDefault().country in EEA)
        if (!inEea || store.contains(DECISION)) return CmpPresentationResult.NOT_REQUIRED
        val consented = suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(activity)
                .setTitle("Personalised ads")
                .setMessage("Allow the use of your data to personalise ads?")
                .setPositiveButton("Consent") { _, _ -> continuation.resume(true) }
                .setNegativeButton("Do not consent") { _, _ -> continuation.resume(false) }
                .setCancelable(false)
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
        store.edit().putBoolean(DECISION, consented).apply()
        return CmpPresentationResult.PRESENTED
    }

    override fun reset(context: Context) {
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().clear().apply()
    }

    override fun setDebugParameters(parameters: CmpDebugParameters) {
        debugParameters = parameters
    }

    private companion object {
        const val STORE = "cmp_standin"
        const val DECISION = "consent"
        val EEA = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
        )
    }
}
