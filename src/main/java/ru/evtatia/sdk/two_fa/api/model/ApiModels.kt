package ru.evtatia.sdk.two_fa.api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse

/** Session types as the API names them (the same names as the domain's SessionType). */
enum class ApiSessionType { SMS, EMAIL, PUSH_APP, PUSH_CODE, PHONE_CALL, @JsonEnumDefaultValue UNKNOWN_ENUM }

enum class ApiAuthStatus { PENDING, AUTHORIZED, DENIED, @JsonEnumDefaultValue UNKNOWN_ENUM }

/** The confirmation context: its status, the ways the server allows and the running session. */
data class AuthContext(
    @JsonProperty("authStatus") val authStatus: ApiAuthStatus,
    @JsonProperty("availableSessionOptions") val availableSessionOptions: List<ApiSessionType>,
    @JsonProperty("activeSession") val activeSession: StartAuthSessionApiResponse? = null,
)

enum class ActiveSessionApiType { PUSH_CODE, PUSH_APP, @JsonEnumDefaultValue UNKNOWN_ENUM }

data class ActiveSessionApi(
    @JsonProperty("type") val type: ActiveSessionApiType,
    @JsonProperty("authProcessId") val authProcessId: String,
)

/** Rules that a code check can break. */
enum class CheckAuthSessionRuleViolationError { ACTIVE_SESSION_IS_EXPIRED, NO_ATTEMPTS_LEFT, INVALID_SECRET, @JsonEnumDefaultValue UNKNOWN_ENUM }

/** Rules that starting a session can break. */
enum class StartAuthSessionRuleViolationError { VELOCITY_CHECK_ERROR, @JsonEnumDefaultValue UNKNOWN_ENUM }
