package ru.evtatia.sdk.auth.api.enrollment.method

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The server's answer when the user goes on with a new account instead of a suggested one: the next step, or its refusal. */
sealed class EnrollmentSuggestAccountContinueResponse

data class EnrollmentSuggestAccountContinueSuccessResponse(val process: EnrollmentProcess) : EnrollmentSuggestAccountContinueResponse()

data class EnrollmentSuggestAccountContinueErrorResponse(val error: ProcessError) : EnrollmentSuggestAccountContinueResponse()
