package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.account.model.UserAccount

/**
 * The fixed serial name keeps encoded routes decodable if this class is renamed or moved.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile")
data class PassportProfile(
    val account: UserAccount? = null,
    val processTypeCode: Int = -1,
    val successMessage: String? = null,
    override val isAddedToBackStack: Boolean = true
) : Route2
