/*
 * Turns an AuxTokenResult into a visible effect. A failure is mapped to a message and sent on the
 * notice channel. An issued token is returned to the calling activity, which is then finished.
 * Without an activity, a success has no effect at all.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity
import android.content.Intent

import kotlinx.coroutines.channels.Channel

import notices.message

import ru.evtatia.sdk.auth.auxToken.AuxTokenIssueFailed
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssued
import ru.evtatia.sdk.auth.auxToken.AuxTokenResult
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class AuxTokenResultCollector(
    private val channel: Channel<NoticeMessage>,
    private val errorMessageResolver: ErrorMapper,
    private val activity: Activity?
) {
    suspend operator fun invoke(auxTokenResult: AuxTokenResult) {
        // The when is a statement, so any other AuxTokenResult subtype matches no branch and is
        // ignored.
        when (auxTokenResult) {
            is AuxTokenIssueFailed -> {
                // The ErrorMapper turns the Failure into the message text that is then pushed
                // through the channel.
                val errorMessage = errorMessageResolver.map(auxTokenResult.failure)
                channel.message(errorMessage)
            }

            is AuxTokenIssued -> {
                // setResult must come before finish so the caller receives RESULT_OK with the
                // token under the "auxToken" extra.
                activity?.let { activity ->
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("auxToken", auxTokenResult.auxToken)
                    )
                    activity.finish()
                }
            }
        }
    }
}
