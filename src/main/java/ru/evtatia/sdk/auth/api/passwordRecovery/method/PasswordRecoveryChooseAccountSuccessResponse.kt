/*
 * Success variant of the choose-account response, filled from the JSON "process" field as a
 * PasswordRecoveryProcess.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName as EnumValueAnnotation
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoveryChooseAccountSuccessResponse(
    @field:EnumValueAnnotation("process")
    val process: PasswordRecoveryProcess
) : PasswordRecoveryChooseAccountResponse()
