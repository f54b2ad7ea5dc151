package ru.evtatia.sdk.auth.router.auth

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessChooseAccount
import ru.evtatia.sdk.auth.api.login.model.LoginProcessFailure
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.login.model.LoginProcessSuccess
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSetEmail
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSetPassword
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSetPhone
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationProcessSuccess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.Route

/**
 * Moves the sign-in flow from screen to screen: each process step the server answers opens its
 * route; a route that is not kept on the back stack replaces the current screen; [close] ends the
 * flow with a result for the caller.
 */
class AuthRouter(private val navController: NavController, private val activity: Activity) {

    fun navigate(route: Route) {
        val current = navController.currentDestination?.id
        navController.navigate(route) {
            if (!route.isAddedToBackStack && current != null) popUpTo(current) { inclusive = true }
        }
    }

    fun showLoginProcess(process: LoginProcess, from: Route) = openProcess(process, from)

    /** The login step that [process] names, reached from the screen [from]. */
    fun openProcess(process: LoginProcess, from: Route) {
        val type = ProcessType.LOGIN
        navigate(
            when (process) {
                is LoginProcessSuccess -> AuthRoute.AuthFinishingSuccess(process.id, type, process.accessToken)
                is LoginProcessEnterPassword -> AuthRoute.PasswordEnter(process.id, type, expiry(process.expireAt), process.account)
                is LoginProcessConfirmPhone -> AuthRoute.PhoneConfirm(process.id, type, expiry(process.expireAt), process.phone, expiry(process.nextResendFrom))
                // An outside account that no account is joined to offers to register or to sign in another way.
                is LoginProcessFailure -> if (process.error is ErrorOauthAccountNotConnected) AuthRoute.OauthNotFound(process.id, process.error)
                    else AuthRoute.AuthFinishingFailure(process.error)
                is LoginProcessChooseAccount -> AuthRoute.SelectAccount(process.id, type, process.expireAt?.let { expiry(it) }, process.accounts)
                is LoginProcessConfirmEmail -> AuthRoute.EmailConfirm(process.id, type, expiry(process.expireAt), process.email.orEmpty(), expiry(null))
                else -> AuthRoute.LoginEnter(process.id, type, expiry(process.expireAt))
            }
        )
    }

    /** The registration step that [process] names. */
    fun showRegistration(process: RegistrationProcess2, from: Route) {
        val type = ProcessType.REGISTRATION
        when (process) {
            is RegistrationProcessSuccess -> navigate(AuthRoute.AuthFinishingSuccess(process.id, type, process.accessToken))
            is RegistrationProcessSetEmail -> navigate(AuthRoute.EmailEnter(process.id, type, prefilledEmail = process.prefilledEmail))
            is RegistrationProcessSetPassword -> navigate(AuthRoute.PasswordCreate(process.id, type))
            is RegistrationProcessSetPhone -> navigate(AuthRoute.PhoneEnter(process.id, type, countryCallingCodes = process.countryCallingCodes,
                prefilledCountryCallingCode = process.countryCallingCodes.firstOrNull { it.countryCode == process.prefilledPhone?.countryCode }))
            // The two-factor steps have no route here yet (two_fa): the caller gets a cancel.
            else -> close()
        }
    }

    /** The next step of a sign-in [process] that the screen [from] finished (issue 11: the password step). */
    fun showNextStep(process: AuthProcess, from: Route) {
        when (process) {
            is LoginProcess -> openProcess(process, from)
            // The recovery's e-mail code: the address it went to, the expiry and the next resend's time come with the step.
            is PasswordRecoveryProcess -> if (process.step == "ConfirmEmail") navigate(AuthRoute.EmailConfirm(process.id, ProcessType.PASSWORD_RECOVERY,
                expiry(process.expireAt), process.email.orEmpty(), expiry(process.nextResendFrom))) else showStep(process.id, ProcessType.PASSWORD_RECOVERY, process.step)
            is EnrollmentProcess -> showStep(process.id, ProcessType.ENROLLMENT, process.step)
            else -> navigate(AuthRoute.AuthLoading())
        }
    }

    /** The next step of a process that a phone, e-mail or password step finished: a login, registration, recovery or enrollment. */
    fun routeTo(process: Any, from: Route) {
        if (process is RegistrationProcess2) showRegistration(process, from) else showNextStep(process as AuthProcess, from)
    }

    /**
     * The step that a password recovery or an enrollment names: its phone number, the SMS code sent
     * to the number entered (kept in the activity's result data), its new password, its end; any other step
     * starts the sign-in again.
     */
    private fun showStep(id: String, type: ProcessType, step: String?) {
        val phone = (activity as? AuthEntryActivity)?.resultData?.phone.orEmpty()
        navigate(
            when (step) {
                "SetPhone" -> AuthRoute.PhoneEnter(id, type)
                "SetEmail" -> AuthRoute.EmailEnter(id, type)
                "ConfirmPhone" -> AuthRoute.PhoneConfirm(id, type, expiry(null), phone, expiry(null))
                "SetPassword" -> AuthRoute.PasswordCreate(id, type)
                "AcceptTerms" -> AuthRoute.AcceptTerms(id, type)
                // The process ended: a password recovery's new password is set and the user signs in
                // with it; any other process's finishing screen acquires its token.
                "Success" -> if (type == ProcessType.PASSWORD_RECOVERY) AuthRoute.PasswordFinish(type) else AuthRoute.AuthFinishingSuccess(id, type)
                else -> AuthRoute.AuthLoading()
            }
        )
    }

    /** The next step of the account that the user picked on the select-account screen [from]. */
    fun openAccount(process: AuthProcess, from: Route) = showNextStep(process, from)

    /** The registration of a new account that the select-account screen [from] started: its e-mail step. */
    fun openRegistration(process: RegistrationProcess, from: Route) =
        navigate(AuthRoute.EmailEnter(process.processId, ProcessType.REGISTRATION, prefilledEmail = process.prefilledEmail, isAddedToBackStack = process.addToBackStack))

    /** A new account instead of the ones offered: the sign-in starts again as a registration. */
    fun createAccount() = navigate(AuthRoute.AuthLoading(isForcedRegistration = true))

    fun showNextRegistrationStep(process: RegistrationProcess2, from: Route) = showRegistration(process, from)

    /** The finishing-failure screen for the process [error] that the server answered. */
    fun showFailure(error: ProcessError) = navigate(AuthRoute.AuthFinishingFailure(error))

    /** The outside sign-in failed: its failure screen, which closes the sign-in. */
    fun handleFailure() = navigate(AuthRoute.OauthFailure)

    /** Opens the sign-in again from its start. */
    fun openScreen() = navigate(AuthRoute.AuthLoading())

    /** The login, from the start of the sign-in. */
    fun openLogin() = openScreen()

    fun navigateBack() = back()

    fun exit() = close()

    fun goBack() = back()

    fun back() {
        if (!navController.popBackStack()) close()
    }

    fun close(resultCode: Int = Activity.RESULT_CANCELED, data: Intent? = null) {
        activity.setResult(resultCode, data)
        activity.finish()
    }

    private fun expiry(text: String?) = WrappedOffsetDateTime(text?.let { OffsetDateTime.parse(it) } ?: OffsetDateTime.now())
}

/** The router under the name that most of the sign-in screens use. */
typealias AuthRouter2 = AuthRouter
