/*
 * Reacts to flow markers for the hosting activity: on FinishWithData it waits 200 ms on the main
 * thread, then sets RESULT_OK with the marker's Uri as the intent data and finishes; it ignores
 * every other marker.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

internal class DataResultHandler(private val receiver: EsiaActivity) : (FeatureErrorFormatter) -> Unit {
    override fun invoke(marker: FeatureErrorFormatter) {
        when (marker) {
            is FinishWithData -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        receiver.setResult(Activity.RESULT_OK, Intent().apply { data = marker.data })
                        receiver.finish()
                    },
                    200
                )
            }
            else -> {
            }
        }
    }
}
