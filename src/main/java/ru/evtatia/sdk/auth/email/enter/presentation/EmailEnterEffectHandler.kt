/*
 * Turns each store effect of the email-entry flow into a state change, a notice, a two-factor
 * launch or navigation. Failures split three ways: an expired process raises processExpiredState,
 * a too-frequent resend publishes a WaitConfirmState into resendState, and anything else is mapped
 * to a notice and sent over the channel. Registration steps that need email or phone confirmation
 * start the two-factor activity through activityLauncher. Other steps and exit requests go to the
 * router.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import notices.sendNotice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.EmailConfirmationRequired
import ru.evtatia.sdk.auth.api.registrationV2.domain.PhoneConfirmationRequired
import ru.evtatia.sdk.auth.email.enter.Effect
import ru.evtatia.sdk.auth.email.enter.ExitEvent
import ru.evtatia.sdk.auth.email.enter.ShowFailureEffect
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.email.enter.ShowNextStep
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa

/**
 * Обработчик эффектов для экрана ввода EMail
 * @param channel канал для отправки ошибок на экран
 * @param failureMapper обработчик ошибок
 * @param router роутер для авторизационных экранов
 * @param route параметры навигации
 * @param processExpiredState состояние с информацией о том, что процесс подтверждения истек
 * @param resendState состояние с информацией о тайм-ауте повторной отправки кода
 * @param analytics обработчик аналитики для EMail
 * @param activityLauncher для запуска 2FA
 */
internal class EmailEnterEffectHandler(
    private val channel: Channel<NoticeMessage>,
    private val failureMapper: ErrorMapper,
    private val router: AuthRouter,
    private val route: AuthRoute.EmailEnter,
    private val processExpiredState: MutableState<Boolean>,
    private val resendState: MutableState<WaitConfirmState?>,
    private val analytics: EmailEnterAnalyticsLogger,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val config: Config
) : suspend (Effect) -> Unit {

    override suspend fun invoke(effect: Effect) {
        when (effect) {
            is ShowFailureEffect -> {
                // Both checks on effect.failure rely on smart casts: once failure is known to be a
                // FeatureFailure its error can be tested, and in the second check that cast also
                // lets nextResendFrom be read.
                if (effect.failure is FeatureFailure &&
                    effect.failure.error is RegistrationProcessError.ProcessExpired
                ) {
                    // Only ever set to true here; this handler never sets it back to false.
                    processExpiredState.value = true
                } else if (effect.failure is FeatureFailure &&
                    effect.failure.error is ErrorTooFrequentlyResend
                ) {
                    // The rate-limit error becomes state instead of a notice, carrying
                    // nextResendFrom taken from the error itself.
                    resendState.value =
                        WaitConfirmState(effect.failure.error.nextResendFrom)
                } else {
                    // Fallback for every other failure, including a FeatureFailure with any other
                    // error: failureMapper turns it into a NoticeMessage for the channel.
                    sendNotice(channel, failureMapper.map(effect.failure))
                }
            }
            is ShowNextStep -> {
                // Navigation is delegated to the router with both the new process and the current
                // route.
                router.showNextStep(effect.process, route)
            }
            is ShowNextRegistrationStep -> {
                // Held in a local val so the is-checks below can smart-cast it and read
                // authProcessId.
                val process = effect.process
                if (process is EmailConfirmationRequired) {
                    // The analytics logger is registered before the launch, so it is already in
                    // place when the two-factor flow starts.
                    EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analytics)
                    // The two-factor Config takes authProcessId from the process and host,
                    // help-action visibility and style from config. takeIf turns an empty
                    // accessToken into null, so only a non-empty token is passed. The result comes
                    // back through the launcher's result callback, not here; null means no launch
                    // options.
                    activityLauncher.launch(
                        EvtaTiaTwoFa.confirm(
                            context,
                            ru.evtatia.sdk.two_fa.Config(
                                process.authProcessId,
                                config.apiHost,
                                config.accessToken?.takeIf { it.isNotEmpty() },
                                config.confirmationHelpActionVisible,
                                config.style
                            )
                        ),
                        null
                    )
                } else if (process is PhoneConfirmationRequired) {
                    // Same launch as the email branch; both confirmation types expose
                    // authProcessId, so only the checked type differs.
                    EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analytics)
                    activityLauncher.launch(
                        EvtaTiaTwoFa.confirm(
                            context,
                            ru.evtatia.sdk.two_fa.Config(
                                process.authProcessId,
                                config.apiHost,
                                config.accessToken?.takeIf { it.isNotEmpty() },
                                config.confirmationHelpActionVisible,
                                config.style
                            )
                        ),
                        null
                    )
                } else {
                    // Any registration step that needs no confirmation goes to the router together
                    // with the current route.
                    router.showNextRegistrationStep(process, route)
                }
            }
            is ExitEvent -> {
                // Exit goes through router.exit, not the router.close used by
                // AuthRouteCloseReference.
                router.exit()
            }
        }
    }
}
