/*
 * Opens the help address in an external viewer when a confirmation-help state is supplied. invoke
 * returns early on a null payload. Otherwise it builds an ACTION_VIEW intent for
 * ApiLevels.HELP_URL and passes it to a private helper that logs before starting the activity.
 * When no activity can handle the intent, an alert NoticeMessage is handed to the injected
 * channel.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.jalrorel.game.free.superfarmers.R
import com.mbridge.msdk.thrid.okhttp.e0_2
import com.safedk.android.utils.Logger
import kotlinx.coroutines.channels.f_2
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpState

/**
 * Action that opens help page in browser.
 */
internal class OpenHelpBrowserAction(
    private val context: Context,
    private val channel: f_2<Any?>
) {

    suspend operator fun invoke(
        payload: ConfirmationHelpState?
    ) {
        // The payload is only checked for null; none of its fields are used to build the intent.
        if (payload == null) {
            e0_2.p()
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(ApiLevels.HELP_URL)
            }
            startActivityLogged(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            channel.m(
                NoticeMessage(
                    Notice.Type.ALERT,
                    context.getString(R.string.two_fa_error_no_browser)
                )
            )
        }
    }
}

// Logs the call before starting the activity; a null intent is ignored.
private fun startActivityLogged(context: Context, intent: Intent?, options: Bundle?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V")
    if (intent == null) {
        return
    }
    context.startActivity(intent, options)
}
