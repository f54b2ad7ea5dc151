package ru.evtatia.sdk.auth.api.enrollment.method

import com.google.gson.annotations.SerializedName

/** Body of an enrollment request; [type] tells the server which kind it is. */
internal abstract class EnrollmentRequest(
    @SerializedName("type")
    val type: Type
) {
    enum class Type {
        @SerializedName("ByPartner")
        BY_PARTNER
    }
}
