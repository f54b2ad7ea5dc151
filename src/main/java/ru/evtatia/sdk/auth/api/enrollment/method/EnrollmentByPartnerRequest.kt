/*
 * Gson writes loginContextId under the JSON key authorizationEndpoint, and the supertype is built
 * with the BY_PARTNER type.
 */
package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.SerializedName as EnumValueAnnotation

internal data class EnrollmentByPartnerRequest(
    @EnumValueAnnotation("authorizationEndpoint")
    val loginContextId: String,
) : EnrollmentRequest(type = EnrollmentRequest.Type.BY_PARTNER)
