package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.ProcessError

class AuthRoute {

    @Serializable
    data class Nickname(
        val nickname: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : Route

    @Serializable
    data class OauthNotFound(
        val processId: String,
        val processError: ProcessError,
        override val isAddedToBackStack: Boolean = true
    ) : Route

    @Serializable
    data object OauthFailure: Route {
        /**
         * Fixed to false, so this route is never kept on the back stack; the other routes default
         * to true.
         */
        override val isAddedToBackStack: Boolean
            get() = false
    }
}
