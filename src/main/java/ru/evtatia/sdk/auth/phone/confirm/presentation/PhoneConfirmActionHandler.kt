/*
 * Carries out the side effect for each ConfirmAction on the phone confirmation screen. Failures
 * either switch the screen into a resend-wait state or go through errorMapper and are sent on
 * channel. A loading action raises the isLoading flag, and a next-step action records the
 * confirmed phone in resultData before asking the router to move on. Change-phone and close
 * actions are passed straight to the router and to onClose.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.y0_2
import common.RequestMapper
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.phone.confirm.CloseAction
import ru.evtatia.sdk.auth.phone.confirm.ConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.ConfirmChangePhone
import ru.evtatia.sdk.auth.phone.confirm.ConfirmLoading
import ru.evtatia.sdk.auth.phone.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep
import ru.evtatia.sdk.auth.router.AuthRoute.PhoneConfirm
import ru.evtatia.sdk.auth.router.auth.AuthRouter2
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState

internal class PhoneConfirmActionHandler(
    private val channel: kotlinx.coroutines.channels.f_2<*>,
    private val errorMapper: ErrorMapper,
    private val resultData: ResultData,
    private val route: PhoneConfirm,
    private val router: AuthRouter2,
    private val onClose: () -> Unit,
    private val waitConfirmState: y0_2<WaitConfirmState?>,
    private val isLoading: y0_2<Boolean>
) {
    suspend fun invoke(event: ConfirmAction) {
        when (event) {
            is ShowFailure -> {
                val failure: Failure = event.failure
                // Both checks are needed: only a FeatureFailure carries error, and only
                // ErrorTooFrequentlyResend has nextResendFrom.
                if (failure is FeatureFailure && failure.error is ErrorTooFrequentlyResend) {
                    // Too frequent resend: show when the next attempt is allowed instead of an error
                    val nextResendFrom: OffsetDateTime = (failure.error as ErrorTooFrequentlyResend).nextResendFrom
                    // Storing the time in waitConfirmState takes the place of an error notice for
                    // this case.
                    waitConfirmState.setValue(WaitConfirmState(nextResendFrom))
                } else {
                    // Any other failure, including a FeatureFailure with a different error, is
                    // mapped and sent on channel.
                    RequestMapper.send(channel, errorMapper.map(failure))
                }
            }
            is ConfirmLoading -> isLoading.setValue(true)
            is ShowNextStep -> {
                // The phone is written to resultData first, so it is already set when
                // router.nextStep runs.
                resultData.phone = route.phone
                router.nextStep(event.process, route)
            }
            is ConfirmChangePhone -> router.changePhone()
            is CloseAction -> onClose()
        }
    }

}
