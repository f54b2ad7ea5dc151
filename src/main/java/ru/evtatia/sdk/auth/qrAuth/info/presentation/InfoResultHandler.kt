/*
 * Turns each InfoEvent into its outcome. Close and success first save the auth info through
 * JsonObjectReader; close then finishes the activity as cancelled, and success passes the result
 * to its callback. Cancel only calls the cancel callback and saves nothing.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.app.Activity
import android.content.Context
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.qrAuth.info.CancelEvent
import ru.evtatia.sdk.auth.qrAuth.info.CloseEvent
import ru.evtatia.sdk.auth.qrAuth.info.InfoEvent
import ru.evtatia.sdk.auth.qrAuth.info.SuccessEvent
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.kassa.payments.api.JsonObjectReader

internal class InfoResultHandler(
    private val activity: Activity?,
    private val onSuccess: (result: String) -> Unit,
    private val onCancel: () -> Unit,
    private val authInfo: QrAuthRoute.AuthInfo,
    private val config: Config,
    private val context: Context
) {
    suspend fun handle(event: InfoEvent) {
        when (event) {
            is CloseEvent -> {
                JsonObjectReader.saveAuthInfo(authInfo, config, context)

                // With no activity supplied, both activity calls are skipped, so a close event
                // only saves.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
            is SuccessEvent -> {
                JsonObjectReader.saveAuthInfo(authInfo, config, context)
                onSuccess(event.result)
            }
            is CancelEvent -> onCancel()
        }
    }
}
