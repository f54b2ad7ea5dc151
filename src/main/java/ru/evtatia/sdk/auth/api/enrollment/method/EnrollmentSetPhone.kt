package ru.evtatia.sdk.auth.api.enrollment.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The phone number of the enrollment (digits and '+') and its country's code. */
data class EnrollmentSetPhoneRequest(
    @JsonProperty("phone") val phone: String,
    @JsonProperty("countryCode") val countryCode: String
)

/** The server's answer to the number: the next step, or its refusal. */
sealed class EnrollmentSetPhoneResponse

data class EnrollmentSetPhoneSuccessResponse(val process: EnrollmentProcess) : EnrollmentSetPhoneResponse()

data class EnrollmentSetPhoneErrorResponse(val error: ProcessError) : EnrollmentSetPhoneResponse()
