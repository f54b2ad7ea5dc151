/*
 * Maps the gateway's error bodies onto Kotlin types. Jackson reads the "type" property and picks
 * the registered subclass by its name, so a body with "type": "IllegalParameters" becomes
 * ArgumentsParametersErrorResponse with its parameterNames list.
 */
package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Тело ответа процессинг-шлюза с ошибкой; вид ошибки задаёт поле "type".
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(value = TechnicalErrorResponse::class, name = "TechnicalError"),
    JsonSubTypes.Type(value = TooManyRequestsResponse::class, name = "TooManyRequests"),
    JsonSubTypes.Type(value = AuthenticationTokenErrorResponse::class, name = "AuthenticationTokenError"),
    JsonSubTypes.Type(value = ArgumentsParametersErrorResponse::class, name = "IllegalParameters"),
    JsonSubTypes.Type(value = RuleViolationErrorResponse::class, name = "RuleViolation"),
)
/**
 * Subclasses reach Jackson only through the list above, so the five registered names are the only
 * "type" values it maps to a subclass.
 */
abstract class ApiErrorBodyResponse

/** Ошибка аутентификационного токена. */
class AuthenticationTokenErrorResponse : ApiErrorBodyResponse()

/** Ошибка в параметрах запроса. */
data class ArgumentsParametersErrorResponse(
    @JsonProperty("parameterNames") val parameterNames: List<String>,
) : ApiErrorBodyResponse()

/** [RuleViolationErrorResponse], правило которого приведено к [T]. */
data class ArgumentRuleViolationErrorResponse<T>(val rule: T, val description: String?) : ApiErrorBodyResponse()
