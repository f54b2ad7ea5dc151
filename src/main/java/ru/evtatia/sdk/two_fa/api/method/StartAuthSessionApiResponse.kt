package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType

/** A started confirmation session; [phone] or [email] is where the code went. */
data class StartAuthSessionApiResponse(
    @JsonProperty("type") val type: ApiSessionType,
    @JsonProperty("validUntil") val validUntil: LocalDateTime,
    @JsonProperty("nextAvailableFrom") val nextAvailableFrom: LocalDateTime,
    @JsonProperty("codeLength") val codeLength: Int,
    @JsonProperty("attemptsLeft") val attemptsLeft: Int,
    @JsonProperty("phone") val phone: String? = null,
    @JsonProperty("email") val email: String? = null,
)
