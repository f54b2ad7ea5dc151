/*
 * Success outcome of accepting terms, carrying the EnrollmentProcess read from the JSON process
 * key.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.SerializedName as EnumValueAnnotation
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

internal data class EnrollmentAcceptTermsSuccessResponse(
    @EnumValueAnnotation("process")
    val process: EnrollmentProcess
) : EnrollmentAcceptTermsResponse()
