package ru.evtatia.sdk.auth.utils

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure

/** The text that the sign-in screens show for a failure. */
class ErrorMapper(private val context: Context) {
    fun map(failure: Failure): String = when ((failure as? FeatureFailure)?.error) {
        is ErrorInvalidPassword, is ErrorInvalidPasswordOrAccount -> ErrorTextResolver(context).invalidPassword(null)
        ErrorContactTechnicalSupport -> context.getString(R.string.auth_support_error)
        else -> context.getString(R.string.auth_default_error)
    }

    /** The same text under the name that the OAuth screens use. */
    fun getMessage(failure: Failure): String = map(failure)

    /** The name of the outside sign-in service that the OAuth screens show. */
    fun getServiceName(service: OauthServiceProvider): String = context.getString(
        when (service) {
            OauthServiceProvider.SBER -> R.string.auth_service_sber
            OauthServiceProvider.VK -> R.string.auth_service_vk
            OauthServiceProvider.ESIA -> R.string.auth_service_esia
        }
    )
}

/** The texts of the refusals that the sign-in fields show under them. */
class ErrorTextResolver(private val context: Context) {
    fun invalidPassword(attemptsLeft: Int?): String =
        if (attemptsLeft == null) context.getString(R.string.auth_password_enter_invalid)
        else context.resources.getQuantityString(R.plurals.auth_password_enter_invalid_attempts, attemptsLeft, attemptsLeft)
}
