package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Тело ответа процессинг-шлюза, если операция ещё не выполнена.
 * @property retryAfter интервал времени в секундах, по истечении которого рекомендуется повторить запрос.
 */
internal data class ProcessApiResponseBody(
    @JsonProperty("retryAfter") val retryAfter: Int,
)
