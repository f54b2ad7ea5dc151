package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Техническая ошибка процессинг-шлюза.
 * @property retryAfter интервал времени в секундах, по истечении которого рекомендуется повторить запрос.
 * @property description описание ошибки
 */
data class TechnicalErrorResponse(
    @JsonProperty("retryAfter") val retryAfter: Int?,
    @JsonProperty("description") val description: String?,
) : ApiErrorBodyResponse()
