package ru.evtatia.sdk.auth.api.passwordRecovery.model

import ru.evtatia.sdk.auth.api.AuthProcess
import com.google.gson.annotations.SerializedName

/** The password recovery as the server reports it; [step] names the next step. */
open class PasswordRecoveryProcess(
    @SerializedName("id")
    val id: String,
    @SerializedName("step")
    val step: String? = null,
    /** At the e-mail code step: the address the code went to, the process's expiry and the next resend's time. */
    val email: String? = null,
    val expireAt: String? = null,
    val nextResendFrom: String? = null
) : AuthProcess
