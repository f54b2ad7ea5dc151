/*
 * Routes each password-creation effect to one of three outlets: the processExpired flag, a notice
 * on the effect channel, or the auth router. Errors become alert notices, except an expired
 * process, which only raises the flag. Failures are turned into text by the error mapper. Both
 * next-step effects first store the offers consent in the shared result data, then ask the router
 * for the next screen of the given process, passing the current route.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import messaging.sendMessage
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordNavigationEvent
import ru.evtatia.sdk.auth.password.create.ShowError
import ru.evtatia.sdk.auth.password.create.ShowFailure
import ru.evtatia.sdk.auth.password.create.ShowNextStep
import ru.evtatia.sdk.auth.password.create.ShowProcessExpired
import ru.evtatia.sdk.auth.password.create.ShowRegistrationNextStep
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter2
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

/**
 * Handles side effects of the password creation screen.
 */
class PasswordCreateEffectHandler(
    private val effectChannel: Channel<Any>,
    private val formatter: ErrorMapper,
    private val router: AuthRouter2,
    private val processExpiredState: MutableState<Boolean>,
    private val context: Context,
    private val resultData: ResultData,
    private val route: AuthRoute.PasswordCreate
) {

    suspend operator fun invoke(eff: PasswordCreateEffect) {
        when (eff) {
            is ShowProcessExpired -> processExpiredState.value = true
            is ShowError -> {
                // The inner when yields the notice to send, or null when the error is reported
                // through the expired flag instead.
                val noticeMessage = when (val error = eff.error) {
                    is RegistrationProcessError.ProcessExpired -> {
                        processExpiredState.value = true
                        null
                    }

                    is ErrorPasswordRequirementsViolated -> {
                        // A requirements violation shows its own title rather than the generic
                        // text.
                        val title = error.title
                        NoticeMessage(Notice.Type.ALERT, title)
                    }

                    else -> {
                        // Any other error falls back to the localized default text, the same text
                        // DefaultErrorNoticeSender sends.
                        val txt = context.getString(R.string.auth_default_error)
                        NoticeMessage(Notice.Type.ALERT, txt)
                    }
                }
                // A null result is skipped, so an expired process sends nothing on the channel.
                noticeMessage?.let { effectChannel.send(it) }
            }

            is ShowFailure -> {
                val msg = formatter.toMessage(eff.failure)
                // Failures go through the sendMessage extension, carrying the text produced by the
                // error mapper, rather than a raw channel send.
                effectChannel.sendMessage(msg)
            }

            is ShowNextStep -> {
                val process = eff.process
                val acc = eff.isOffersChecked
                // The consent is stored before the router call, so it is already recorded when
                // navigation starts.
                resultData.marketingNewsLetterByEmailAccepted = acc
                router.showNextStep(process, route)
            }

            is ShowRegistrationNextStep -> {
                val process = eff.process
                val acc = eff.isOffersChecked
                resultData.marketingNewsLetterByEmailAccepted = acc
                // Apart from this call to showRegistration instead of showNextStep, this branch
                // matches ShowNextStep.
                router.showRegistration(process, route)
            }

            is PasswordNavigationEvent -> router.navigateBack()
        }
    }
}
