/*
 * Error outcome of accepting terms, carrying the ProcessError read from the JSON error key.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.SerializedName as EnumValueAnnotation
import ru.evtatia.sdk.auth.api.model.ProcessError

internal data class EnrollmentAcceptTermsErrorResponse(
    @EnumValueAnnotation("error")
    val error: ProcessError
) : EnrollmentAcceptTermsResponse()
