package ru.evtatia.sdk.auth.api.enrollment.method

import annotations.EnumValueAnnotation
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

/**
 * Subtype chosen for any response body without an "error" key.
 */
internal data class EnrollmentAcceptTermsSuccessResponse(
    @EnumValueAnnotation("process")
    val process: EnrollmentProcess
) : EnrollmentAcceptTermsResponse()
