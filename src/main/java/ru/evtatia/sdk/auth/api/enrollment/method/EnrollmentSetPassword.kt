package ru.evtatia.sdk.auth.api.enrollment.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The password of the enrollment. */
data class EnrollmentSetPasswordRequest(@JsonProperty("password") val password: String)

/** The server's answer to the password: the next step, or its refusal. */
sealed class EnrollmentSetPasswordResponse

data class EnrollmentSetPasswordSuccessResponse(val process: EnrollmentProcess) : EnrollmentSetPasswordResponse()

data class EnrollmentSetPasswordErrorResponse(val error: ProcessError) : EnrollmentSetPasswordResponse()
