/*
 * Carries out each ConfirmAction as a side effect once the screen logic has chosen it. A failure
 * becomes either a wait state, when resend was too frequent, or a notice mapped by ErrorMapper and
 * sent on the channel. A next step first records the offers choice in ResultData, then navigates.
 * Close, back and retry go to the router or the back callback. The handler writes only to the two
 * MutableState holders and ResultData. It is suspend because sending on the channel can suspend
 * until the message is taken.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.email.confirm.BackAction
import ru.evtatia.sdk.auth.email.confirm.CloseAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmDefaults
import ru.evtatia.sdk.auth.email.confirm.RetryAction
import ru.evtatia.sdk.auth.email.confirm.ShowFailure
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep
import ru.evtatia.sdk.auth.router.AuthRoute.EmailConfirm
import ru.evtatia.sdk.auth.router.auth.AuthRouter2
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

class EmailConfirmEffectHandler(
    private val channel: SendChannel<NoticeMessage>,
    private val errorMapper: ErrorMapper,
    private val resultData: ResultData,
    private val authRouter: AuthRouter2,
    private val route: EmailConfirm,
    private val onBack: () -> Unit,
    private val screenState: MutableState<WaitConfirmState?>,
    private val progressState: MutableState<Boolean>
) {
    suspend operator fun invoke(action: ConfirmAction) {
        // The when is used as a statement, so an action type not listed here does nothing.
        when (action) {
            is ShowFailure -> {
                val failure = action.failure
                // Too frequent resend: show the wait state until the next resend is allowed
                if (failure is FeatureFailure && failure.error is ErrorTooFrequentlyResend) {
                    // The condition just above guarantees this cast succeeds.
                    val nextAvailableFrom = (failure.error as ErrorTooFrequentlyResend).nextResendFrom
                    // Putting a non-null value here replaces the error notice with a wait screen
                    // driven by the server-given resend time.
                    screenState.value = WaitConfirmState(nextAvailableFrom)
                } else {
                    channel.send(errorMapper.map(failure))
                }
            }
            is EmailConfirmDefaults -> {
                // Only turns progress on; nothing in this handler sets it back to false.
                progressState.value = true
            }
            is ShowNextStep -> {
                // Written before navigate, so the offers choice is already recorded when the
                // router moves on.
                resultData.marketingNewsLetterByEmailAccepted = action.offersIsChecked
                authRouter.navigate(action.process, route)
            }
            is CloseAction -> authRouter.close()
            is BackAction -> onBack()
            is RetryAction -> {
                // Retry goes back to the set-email step, reusing the route's process id and
                // current expiry value, with false and null for the last two arguments.
                authRouter.navigate(EnrollmentProcessSetEmail(route.processId, route.expireAt.value, false, null), route)
            }
        }
    }
}
