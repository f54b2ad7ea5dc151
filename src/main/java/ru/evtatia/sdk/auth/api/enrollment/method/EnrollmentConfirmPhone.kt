package ru.evtatia.sdk.auth.api.enrollment.method

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The SMS code that the user entered to confirm the phone. */
data class EnrollmentConfirmPhoneRequest(val code: String)

/** The server's answer to the code: the next step, or its refusal. */
sealed class EnrollmentConfirmPhoneResponse

data class EnrollmentConfirmPhoneSuccessResponse(val process: EnrollmentProcess) : EnrollmentConfirmPhoneResponse()

data class EnrollmentConfirmPhoneErrorResponse(val error: ProcessError) : EnrollmentConfirmPhoneResponse()

/** The server's answer to a resend of the code: the step with the new code's timer, or its refusal. */
sealed class EnrollmentConfirmPhoneResendResponse

data class EnrollmentConfirmPhoneResendSuccessResponse(val process: EnrollmentProcess) : EnrollmentConfirmPhoneResendResponse()

data class EnrollmentConfirmPhoneResendErrorResponse(val error: ProcessError) : EnrollmentConfirmPhoneResendResponse()
