/*
 * Applies each password entry screen effect to its target. Failures and support requests go out as
 * notices on the shared channel, submit raises the loading flag, and navigation effects go to the
 * router. The route is passed along so the router knows which screen the next step starts from.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import org.slf4j.helpers.c_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.password.enter.Effect
import ru.evtatia.sdk.auth.password.enter.OpenScreenEvent
import ru.evtatia.sdk.auth.password.enter.RecoveryRequest
import ru.evtatia.sdk.auth.password.enter.ShowFailure
import ru.evtatia.sdk.auth.password.enter.ShowNextStep
import ru.evtatia.sdk.auth.password.enter.SubmitEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter2
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal suspend fun passwordEnterEffectHandler(
    event: Effect,
    channel: Channel<NoticeMessage>,
    messageProvider: ErrorMapper,
    context: Context,
    config: Config,
    router: AuthRouter2,
    route: AuthRoute.PasswordEnter,
    isLoading: MutableState<Boolean>,
) {
    // This is a statement, not an expression, so effect types not listed here are ignored.
    when (event) {
        is ShowFailure -> {
            // The error mapper turns the failure into user-facing text, which is sent as an alert
            // notice.
            val messageText =
                messageProvider.map(event.failure)
            // send suspends while the channel buffer is full, so this handler waits for the notice
            // to be accepted.
            channel.send(
                NoticeMessage(
                    Notice.Type.ALERT,
                    messageText
                )
            )
        }
        is SubmitEvent -> {
            // Only this branch touches the loading flag, and it only ever sets it to true.
            isLoading.value = true
        }
        is RecoveryRequest -> {
            // Receives the context, the support email from config and the same notice channel used
            // for failures.
            c_2.b(
                context,
                config.supportEmail,
                channel
            )
        }
        is ShowNextStep -> {
            // Both the process from the effect and the current route are handed to the router.
            router.showNextStep(event.process, route)
        }
        is OpenScreenEvent -> {
            router.openScreen()
        }
    }
}
