package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * Ошибка о нарушении правил, установленных процессинг-шлюзом.
 * @property rule правило, нарушение которого привело к ошибке
 * @property description описание ошибки
 */
data class RuleViolationErrorResponse(
    @JsonProperty("rule") val rule: JsonNode,
    @JsonProperty("description") val description: String?
) : ApiErrorBodyResponse() {

    /**
     * Приводит ошибку [rule] к [T]
     * @param errorClass класс, в который нужно привести ошибки
     * @return ошибка [rule], приведенная к [T]
     */
    fun <T: Any> ruleTo(errorClass: Class<T>): T {
        // Conversion uses the shared mapper, so unknown fields in rule are ignored; a shape that
        // cannot map to T throws IllegalArgumentException.
        return Serializer.jacksonObjectMapper.convertValue(rule, errorClass)
    }
}
