/*
 * Turns each PhoneEnterEffect from the phone-enter flow into a side effect: a Compose state write,
 * a notice, router navigation, a close callback, or a launch of the two-factor confirmation
 * screen. The caller supplies the MutableState holders, the notice channel and the activity result
 * launcher, and handle changes them in place, so the UI reacts by observing those states. Error
 * effects split three ways. Both next-step effects store the phone in the shared resultData before
 * anything else. Registration steps that need phone or email confirmation go to EvtaTiaTwoFa
 * instead of the router.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import notices.sendNotice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.EmailConfirmationRequired
import ru.evtatia.sdk.auth.api.registrationV2.domain.PhoneConfirmationRequired
import ru.evtatia.sdk.auth.phone.enter.CloseEffect
import ru.evtatia.sdk.auth.phone.enter.LoadingEffect
import ru.evtatia.sdk.auth.phone.enter.NavigateBackEffect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.ProcessStartedEffect
import ru.evtatia.sdk.auth.phone.enter.ShowErrorEffect
import ru.evtatia.sdk.auth.phone.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.phone.enter.ShowNextStep
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter2
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa

internal class PhoneEnterEffectHandler(
    private val effectChannel: Channel<NoticeMessage>,
    private val failureMapper: ErrorMapper,
    private val authRouter: AuthRouter2,
    private val onCompleted: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val processResultState: MutableState<Any?>,
    private val errorState: MutableState<Boolean>,
    private val resendTimerState: MutableState<WaitConfirmState?>,
    private val resultData: ResultData,
    private val enterRoute: AuthRoute.PhoneEnter,
    private val analyticsLogger: PhoneEnterAnalyticsLogger,
    private val launcher: ManagedActivityResultLauncher<Intent, *>,
    private val context: Context,
    private val config: Config
) {
    /**
     * Each effect reaches exactly one branch and nothing is returned. Results appear only through
     * the held states, the channel, the router, the callback or the launcher.
     */
    suspend fun handle(effect: PhoneEnterEffect) {
        when (effect) {
            is ShowErrorEffect -> {
                val failure = effect.failure
                // An expired registration process is not shown as a notice. It sets errorState so
                // the screen can react through that flag.
                if (failure is FeatureFailure && failure.error is RegistrationProcessError.ProcessExpired) {
                    errorState.value = true
                } else if (failure is FeatureFailure && failure.error is ErrorTooFrequentlyResend) {
                    // A resend-too-often error builds a new WaitConfirmState from nextResendFrom,
                    // replacing any earlier timer value.
                    resendTimerState.value =
                        WaitConfirmState((failure.error as ErrorTooFrequentlyResend).nextResendFrom)
                } else {
                    // Every other failure is mapped by failureMapper into a notice message and
                    // sent on effectChannel.
                    sendNotice(effectChannel, failureMapper.map(failure))
                }
            }

            is ShowNextStep -> {
                // The phone is written first, so resultData already holds it when the router moves
                // to the next process.
                resultData.phone = effect.phone
                authRouter.routeTo(effect.process, enterRoute)
            }

            is ShowNextRegistrationStep -> {
                resultData.phone = effect.phone
                // Binding process to a val gives each branch the narrowed type, so authProcessId
                // can be read on both confirmation types.
                when (val process = effect.process) {
                    is PhoneConfirmationRequired -> {
                        // analyticsLogger is handed to EvtaTiaTwoFa before the launch. Its
                        // call-code and SMS-code events can then come back into this screen's
                        // store.
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analyticsLogger)
                        // The confirm intent carries the process id, API host, token, help-action
                        // flag and style. Its result is delivered to the callback the launcher was
                        // registered with, not to this handler.
                        launcher.launch(
                            EvtaTiaTwoFa.confirm(
                                context,
                                ru.evtatia.sdk.two_fa.Config(
                                    process.authProcessId,
                                    config.apiHost,
                                    // An empty token is passed on as null
                                    config.accessToken?.takeIf { it.isNotEmpty() },
                                    config.confirmationHelpActionVisible,
                                    config.style
                                )
                            )
                        )
                    }

                    is EmailConfirmationRequired -> {
                        // Email confirmation follows the same path as phone confirmation, with the
                        // config built from the email process's authProcessId.
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analyticsLogger)
                        launcher.launch(
                            EvtaTiaTwoFa.confirm(
                                context,
                                ru.evtatia.sdk.two_fa.Config(
                                    process.authProcessId,
                                    config.apiHost,
                                    // An empty token is passed on as null
                                    config.accessToken?.takeIf { it.isNotEmpty() },
                                    config.confirmationHelpActionVisible,
                                    config.style
                                )
                            )
                        )
                    }

                    else -> {
                        // Any other registration process is routed the same way as ShowNextStep,
                        // relative to enterRoute.
                        authRouter.routeTo(process, enterRoute)
                    }
                }
            }

            is NavigateBackEffect -> {
                authRouter.navigateBack()
            }

            is CloseEffect -> {
                onCompleted()
            }

            is LoadingEffect -> {
                // loadingState is set to true here, and no branch of this handler sets it back to
                // false. The chosen country is kept in processResultState.
                loadingState.value = true
                processResultState.value = effect.selectedCountry
            }

            is ProcessStartedEffect -> {
                // A started process sets errorState to true, the same flag the expired-process
                // error sets.
                errorState.value = true
            }
        }
    }
}
