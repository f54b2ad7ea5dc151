/*
 * Turns each login event into a router call, a write to shared state, or a queued notice. Cancel
 * goes to the router, loading raises the progress flag, and success forwards the login process
 * with the enter route. Failures are checked in a fixed order: illegal parameters, then account
 * not found with auto-enrollment enabled, then a too-frequent resend, and anything else becomes a
 * mapped error notice. The two mutable states and the result data belong to the caller, which sees
 * every write made here.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import notice.sendErrorNotice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.login.LoginCancelled
import ru.evtatia.sdk.auth.login.LoginEvent
import ru.evtatia.sdk.auth.login.LoginFailed
import ru.evtatia.sdk.auth.login.LoginLoading
import ru.evtatia.sdk.auth.login.LoginSucceeded
import ru.evtatia.sdk.auth.router.AuthRoute.LoginEnter
import ru.evtatia.sdk.auth.router.auth.AuthRouter2
import ru.evtatia.sdk.auth.utils.ErrorMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

/**
 * Implement logic for handling business logic states
 *
 * @property resultData that need modify after state handling
 */
class LoginEventCollector(
    private val authRouter: AuthRouter2,
    private val enterRoute: LoginEnter,
    private val config: Config,
    private val autoEnrollAction: () -> Unit,
    private val messageChannel: Channel<NoticeMessage>,
    private val errorMapper: ErrorMapper,
    private val context: Context,
    private val resendState: MutableState<WaitConfirmState?>,
    private val progressState: MutableState<Boolean>,
    private val resultData: ResultData
) {
    /**
     * Only the loading branch writes the progress state, and no branch here sets it back to false.
     */
    suspend fun collect(event: LoginEvent) {
        when (event) {
            is LoginCancelled -> authRouter.cancel()

            is LoginFailed -> {
                val failure = event.failure
                // The error is null unless the failure is a FeatureFailure, so both error-type
                // checks below then fall through to the generic notice.
                val error = (event.failure as? FeatureFailure)?.error
                when {
                    // This branch is checked first, so an illegal-parameters failure never reaches
                    // the mapper; if "value" is not among the parameter names, no notice is sent
                    // at all.
                    event.failure is IllegalParametersFailure -> {
                        if ((event.failure as? IllegalParametersFailure)?.parameterNames?.contains("value") == true) {
                            sendErrorNotice(messageChannel, context.getString(R.string.auth_login_illegal_value_error))
                        }
                    }

                    // With auto-enrollment disabled, an account-not-found error falls through to
                    // the mapped notice instead.
                    config.enableAutoEnrollment && error is ErrorAccountNotFound -> autoEnrollAction()
                    error is ErrorTooFrequentlyResend -> {
                        // No notice is sent here; the new state carries the time from which
                        // resending is allowed.
                        resendState.value = WaitConfirmState(error.nextResendFrom)
                    }

                    else -> sendErrorNotice(messageChannel, errorMapper.map(failure))
                }
            }

            is LoginLoading -> progressState.value = true
            is LoginSucceeded -> {
                // This is a var because the email branch replaces the process with a copy.
                var process: LoginProcess = event.process
                val email = event.email
                // A phone process only stores its phone in the result data, an email process gets
                // the event's email copied in, and any other process passes unchanged.
                when (process) {
                    is LoginProcessConfirmPhone -> resultData.phone = process.phone
                    is LoginProcessConfirmEmail -> process = process.copy(email = email)
                    else -> {}
                }
                authRouter.openProcess(process, enterRoute)
            }
        }
    }
}
