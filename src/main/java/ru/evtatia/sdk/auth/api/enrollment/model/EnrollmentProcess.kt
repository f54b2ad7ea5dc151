package ru.evtatia.sdk.auth.api.enrollment.model

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.AuthProcess

/** The enrollment (joining the user's account to this product) as the server reports it; [step] names the next step. */
data class EnrollmentProcess(
    @SerializedName("id")
    val id: String,
    @SerializedName("step")
    val step: String? = null
) : AuthProcess
