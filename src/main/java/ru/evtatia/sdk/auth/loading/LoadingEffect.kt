package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

/** What the loading feature asks the screen to do: show the next step, open an outside sign-in, or end. */
sealed class LoadingEffect

/** The next login step, without the force-login flag. */
data class LoginStepEffect(val process: LoginProcess) : LoadingEffect()

/** The login goes on at an outside sign-in service. */
data class OauthLoginEffect(val process: LoginProcessEnterOauthCode) : LoadingEffect()

/** The sign-in ends with nothing to report. */
object CloseEffect : LoadingEffect()

/** The user cancelled: the caller gets RESULT_CANCELED. */
object CancelledEffect : LoadingEffect()

/** Effects shown on the loading screen itself rather than by navigation. */
abstract class LoadingEffect2
