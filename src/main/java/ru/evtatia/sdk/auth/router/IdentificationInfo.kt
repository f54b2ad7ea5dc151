package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.IdentificationInfo")
internal data object IdentificationInfo : Route2{
    /**
     * Always false, unlike the other routes here, which default to true.
     */
    override val isAddedToBackStack: Boolean
        get() = false
}
