package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

interface AuthRoute {

    @Serializable
    data class AuthLoading(
        val isForcedRegistration: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : Route2

    /**
     * Decoding requires only processId and processType; a missing field takes its default, so
     * accessToken becomes empty rather than null.
     */
    @Serializable
    data class AuthFinishingSuccess(
        val processId: String,
        val processType: ProcessType,
        val accessToken: String = "",
        val bindSocialAccountResult: BindSocialAccountResult? = null,
        val applicationInfo: ApplicationInfo? = null,
        override val isAddedToBackStack: Boolean = true
    ) : Route2
}
