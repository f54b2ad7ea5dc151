/*
 * Declares the destinations of the authentication flow as serializable data classes and data
 * objects nested in AuthRoute, most carrying the arguments a screen needs, and all implementing
 * the isAddedToBackStack flag declared by Route or Route2. Because each is @Serializable, a
 * destination can be encoded with kotlinx.serialization and decoded again, and constructor
 * defaults fill any field missing from the input. The flag defaults to true except in
 * ConfirmationHelp, OauthFailure and IdentificationInfo. Several destinations fix their encoded
 * type name with @SerialName.
 */
package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Only groups the destinations, which are referenced as AuthRoute.X; the class declares no state
 * or behaviour of its own.
 */
class AuthRoute {

    /**
     * Carries the processId and processType pair that most destinations here also carry.
     */
    @Serializable
    data class AcceptTerms(
        val processId: String,
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true
    ) : Route

    @Serializable
    data class AuthFinishingFailure(
        val processError: ProcessError,
        override val isAddedToBackStack: Boolean = true
    ) : Route

    /**
     * Every parameter has a default, so AuthLoading() is valid and isForcedRegistration is false
     * unless set.
     */
    @Serializable
    data class AuthLoading(
        val isForcedRegistration: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : Route2

    /**
     * Only processId and processType are required; the binding result and application info stay
     * null unless given.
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

    /**
     * secretLength is 6 when the caller omits it, and the same default applies when decoded input
     * lacks the field; both timestamps are required.
     */
    @Serializable
    data class EmailConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val email: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        val isCurrentUserAccountEmail: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : Route

    /**
     * The only data class here whose flag defaults to false, though a caller can still pass true.
     */
    @Serializable
    data class ConfirmationHelp(
        val title: String,
        val description: String,
        override val isAddedToBackStack: Boolean = false
    ) : Route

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

    /**
     * A data object has no constructor, so the flag comes from a getter that always returns false
     * and cannot differ per use.
     */
    @Serializable
    data object OauthFailure: Route {
        override val isAddedToBackStack: Boolean
            get() = false
    }

    /**
     * account is nullable but has no default, so every caller and every decoded input must supply
     * it, possibly as null.
     */
    @Serializable
    data class PasswordEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val account: Account?,
        override val isAddedToBackStack: Boolean = true,
    ) : Route2

    @Serializable
    data class PasswordFinish(
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true,
    ) : Route2

    /**
     * Same defaults as EmailConfirm, but without the isCurrentUserAccountEmail switch.
     */
    @Serializable
    data class PhoneConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val phone: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        override val isAddedToBackStack: Boolean = true,
    ) : Route

    /**
     * The phone number entry of a registration, enrollment or password recovery: the countries
     * that the server offers, the one to preselect; the expiry is optional.
     */
    @Serializable
    data class PhoneEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val countryCallingCodes: List<CountryCallingCode> = emptyList(),
        val prefilledCountryCallingCode: CountryCallingCode? = null,
        override val isAddedToBackStack: Boolean = true
    ) : Route2

    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.EmailEnter")
    internal data class EmailEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledEmail: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : Route2

    /**
     * As with OauthFailure, the flag is fixed to false by a getter rather than a constructor
     * parameter.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.IdentificationInfo")
    internal data object IdentificationInfo : Route2{
        override val isAddedToBackStack: Boolean
            get() = false
    }

    /**
     * Unlike EmailEnter and PasswordCreate, expireAt is required here and has no null default.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.LoginEnter")
    internal data class LoginEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val passwordRecoverySuccess: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : Route2

    /**
     * Every parameter has a default, so it can be built with no arguments or decoded from an empty
     * object.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile")
    data class PassportProfile(
        val account: UserAccount? = null,
        val processTypeCode: Int = -1,
        val successMessage: String? = null,
        override val isAddedToBackStack: Boolean = true
    ) : Route2

    /**
     * expireAt may be null, and isEmailSet stays false unless the caller sets it.
     */
    @Serializable
    @SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PasswordCreate")
    data class PasswordCreate(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val isEmailSet: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : Route2

    /**
     * accounts defaults to an empty list, and nothing here rejects an empty selection.
     */
    @Serializable
    data class SelectAccount(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val accounts: List<Account> = emptyList(),
        override val isAddedToBackStack: Boolean = true
    ) : Route
}
