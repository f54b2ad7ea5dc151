/*
 * Carries out one-off effects of the failure screen: it flags loading, opens the dialer with the
 * configured phone number, shows the message, or ends authentication. Results reach the user
 * through three routes: the Compose loading state, notices sent on the shared channel, and
 * navigation actions. The navigation action is chosen by the type of the hosting activity. Each
 * call handles exactly one effect.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.jalrorel.game.free.superfarmers.R
import com.safedk.android.utils.Logger

import kotlinx.coroutines.channels.Channel

import org.slf4j.helpers.b

import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.finishing.failure.Loading
import ru.evtatia.sdk.auth.finishing.failure.ShowMessage
import ru.evtatia.sdk.auth.finishing.failure.DialPhone
import ru.evtatia.sdk.auth.finishing.failure.Finish
import ru.evtatia.sdk.auth.finishing.failure.FailureEffect
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class FailureEffectHandler(
    private val context: Context,
    private val phone: String,
    private val channel: Channel<NoticeMessage>,
    private val message: String,
    private val loadingState: MutableState<Boolean>,
    private val activity: Activity,
    private val navigationActions: DefaultNavigationActions,
) {

    suspend fun handle(effect: FailureEffect) {
        when (effect) {
            is Loading -> loadingState.value = true
            is DialPhone -> {
                try {
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                    // ACTION_DIAL only pre-fills the dialer and does not place a call. If no app
                    // can handle the intent, startActivity throws ActivityNotFoundException.
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no dialer app exists, the user gets an alert notice instead.
                    val dialerErrorMessage = context.getString(R.string.auth_error_no_dialer)
                    channel.send(NoticeMessage(Notice.Type.ALERT, dialerErrorMessage))
                }
            }

            is ShowMessage -> context.b(message, channel)

            is Finish -> {
                // This is the same check FinishFunction makes: an AuthEntryActivity host closes
                // the auth entry, and any other host finishes the flow.
                if (activity is AuthEntryActivity) {
                    navigationActions.finishAuthEntry()
                } else {
                    navigationActions.finishFlow()
                }
            }
        }
    }
}
