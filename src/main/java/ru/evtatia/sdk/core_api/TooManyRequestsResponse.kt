package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Ошибка превышения лимита на количество запросов.
 * @property retryAfter интервал времени в секундах, по истечении которого рекомендуется повторить запрос.
 */
data class TooManyRequestsResponse(
    @JsonProperty("retryAfter") val retryAfter: Int,
) : ApiErrorBodyResponse()
