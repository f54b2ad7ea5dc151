package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ProcessError

internal class AuthRoute {

    /**
     * ProcessType needs a serializer too; routes stay on the back stack unless told otherwise.
     */
    @Serializable
    data class AcceptTerms(
        val processId: String,
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true
    ) : Route

    /**
     * ProcessError must also be serializable.
     */
    @Serializable
    data class AuthFinishingFailure(
        val processError: ProcessError,
        override val isAddedToBackStack: Boolean = true
    ) : Route

}
