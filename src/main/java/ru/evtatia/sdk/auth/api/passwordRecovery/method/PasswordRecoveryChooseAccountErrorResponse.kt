/*
 * Error variant of the choose-account response, filled from the JSON "error" field as a
 * ProcessError.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName as EnumValueAnnotation
import ru.evtatia.sdk.auth.api.model.ProcessError

internal data class PasswordRecoveryChooseAccountErrorResponse(
    @field:EnumValueAnnotation("error")
    val error: ProcessError
) : PasswordRecoveryChooseAccountResponse()
