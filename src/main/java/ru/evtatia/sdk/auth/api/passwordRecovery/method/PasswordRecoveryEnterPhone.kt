package ru.evtatia.sdk.auth.api.passwordRecovery.method

import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The phone number that the user entered for the recovery, as typed. */
data class PasswordRecoveryEnterPhoneRequest(val phone: String)

/** The server's answer to the phone: the next step (the SMS code), or its refusal. */
sealed class PasswordRecoveryEnterPhoneResponse

data class PasswordRecoveryEnterPhoneSuccessResponse(val process: PasswordRecoveryProcess) : PasswordRecoveryEnterPhoneResponse()

data class PasswordRecoveryEnterPhoneErrorResponse(val error: ProcessError) : PasswordRecoveryEnterPhoneResponse()
